package app.indoormap.template

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

/**
 * Builds a reservation template from the first item of the first group of a custom map template.
 */
interface ReservationTemplateMapper {
    /**
     * This function is to map CustomMapTemplateModel to ReservationTemplateModel
     * with mandatory not null fields
     */
    fun toReservation(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.ReservationTemplateModel>
}
