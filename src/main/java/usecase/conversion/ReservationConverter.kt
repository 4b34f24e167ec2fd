/*
 * Fills the SGV item cache from a template, then builds a reservation model from that same
 * template.
 */
package usecase.conversion

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import app.indoormap.template.ReservationTemplateMapper
import sgv.cache.SgvItemCache

/**
 * convert is called only for its cache writes; its failure cause is dropped and never reaches the
 * caller.
 */
class ReservationConverter(
    sgvItemRepository: SgvItemCache,
    private val reservationTemplateModelFactory: ReservationTemplateMapper
) : TemplateConverter(sgvItemRepository) {

    // The reservation model is built whether or not the template conversion succeeded.
    fun convertReservation(
        customMapTemplateModel: CustomMapTemplateModel
    ) = convert(customMapTemplateModel).fold(
        onSuccess = {
            reservationTemplateModelFactory.toReservation(customMapTemplateModel)
        },
        onFailure = {
            reservationTemplateModelFactory.toReservation(customMapTemplateModel)
        }
    )
}
