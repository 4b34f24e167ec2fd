/*
 * Turns a custom map template into a reservation template, taking the ids from the first item of
 * the first group and the provider from the template's provider list. toReservation checks each
 * required value in a fixed order and returns the first MapError it meets, so only one missing
 * field is reported per call. Unlike the fentelin mapper, it also needs a building id and reports
 * a missing coordinate as MissingCoordinateId.
 */
package app.indoormap.template

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.custom_map.MapProvider

class ReservationTemplateMapperImpl: ReservationTemplateMapper {

    private fun findCoordinateId(model: CustomMapTemplateModel): String? {
        return model.groups.firstOrNull()?.items?.firstOrNull()?.coordinateId
    }

    private fun findCustomMapId(model: CustomMapTemplateModel): String? {
        return model.groups.firstOrNull()?.items?.firstOrNull()?.customMapId
    }

    /**
     * Prefers the provider whose key equals the first item's providerKey, otherwise the one whose
     * id equals defaultProviderId. The result is null when neither matches or the match has no
     * mapProvider.
     */
    private fun findMapProvider(model: CustomMapTemplateModel): MapProvider? {
        val providers = model.providers
        val firstItem = model.groups.getOrNull(0)?.items?.getOrNull(0)
        val providerFromKey = providers?.firstOrNull { it.key == firstItem?.providerKey }
        val providerFromId = providers?.firstOrNull { it.id == model.defaultProviderId }
        return (providerFromKey ?: providerFromId)?.mapProvider
    }
    /**
     * Null items are dropped first, so the building id comes from the first non-null item, while
     * the other finders read the raw first item.
     */
    private fun findBuildingId(model: CustomMapTemplateModel): String? {
        return model.groups.firstOrNull()?.items?.filterNotNull()?.firstOrNull()?.customMapDetails?.buildingId
    }

    private fun findViewTypeId(model: CustomMapTemplateModel): String? {
        return model.groups.firstOrNull()?.items?.firstOrNull()?.customMapDetails?.viewTypeId
    }


    /**
     * Fails fast in declaration order. For example, a template with a provider and view type but
     * no custom map id yields MissingCustomMapId even if the building id is also absent.
     */
    override fun toReservation(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.ReservationTemplateModel> {
        val defaultProviderId =
            customMapTemplateModel.defaultProviderId ?: return Result.failure(MapError.MissingDefaultProviderId)
        val mapProvider =
            findMapProvider(customMapTemplateModel) ?: return Result.failure(MapError.MissingMapProvider)
        val viewTypeId =
            findViewTypeId(customMapTemplateModel) ?: return Result.failure(MapError.MissingViewTypeId)
        val customMapId =
            findCustomMapId(customMapTemplateModel) ?: return Result.failure(MapError.MissingCustomMapId)
        val coordinateId =
            findCoordinateId(customMapTemplateModel) ?: return Result.failure(MapError.MissingCoordinateId)
        val buildingId =
            findBuildingId(customMapTemplateModel) ?: return Result.failure(MapError.MissingBuildingId)

        return Result.success(
            IndoorMapTemplateModel.ReservationTemplateModel(
                defaultProviderId,
                with(MapProviderType) { mapProvider.fromMapProvider() },
                viewTypeId,
                customMapId,
                coordinateId,
                buildingId
            )
        )
    }
}
