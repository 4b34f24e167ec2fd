package app.indoormap.template

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

/**
 * Builds a fentelin template from the first item of the first group of a custom map template.
 */
interface FentelinTemplateMapper {
    /**
     * This function is to map CustomMapTemplateModel to FentelinTemplateModel
     * with mandatory not null fields
     */
    fun toFentelin(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.FentelinTemplateModel>
}
