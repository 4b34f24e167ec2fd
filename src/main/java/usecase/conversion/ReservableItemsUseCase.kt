/*
 * Fetches a custom map template for a reservation and fills the SGV item cache from it. It then
 * resolves the template into a reservable-item response.
 */
package usecase.conversion

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import app.floors.ReservationData
import app.navigation.ReservableItemResponse
import app.indoormap.repository.IndoorMapRepository
import custommap.resolveMapRequest
import sgv.cache.SgvItemCache

class ReservableItemsUseCase(
    sgvItemRepository: SgvItemCache,
    private val indoorMapRepository: IndoorMapRepository
) : TemplateConverter(sgvItemRepository) {

    suspend fun invoke(
        reservationData: ReservationData
    ): Result<ReservableItemResponse> {
        // A failed repository call skips both mapCatching steps, and anything thrown inside them
        // becomes this Result's failure.
        return indoorMapRepository.getCustomMapTemplateModel(
            input = reservationData.input,
            buttonId = reservationData.buttonId,
            parameterData = reservationData.parameterData,
            contextAsJsonElement = reservationData.contextAsJsonElement,
            allInputs = reservationData.allInputs,
        ).mapCatching { customMap: CustomMapTemplateModel ->
            convert(customMap)
            // The Result of convert above is ignored, so a failed cache fill still passes
            // customMap on to resolution.
            customMap
        }.mapCatching { customMap ->
            customMap.resolveMapRequest(reservationData).getOrThrow()
        }
    }
}
