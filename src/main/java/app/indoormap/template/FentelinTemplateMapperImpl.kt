/*
 * Turns a custom map template into a fentelin template by reading the first item of the first
 * group, plus the provider lists and defaults. toFentelin runs the lookups in a fixed order and
 * returns the first MapError it meets, so only one missing field is reported per call. The
 * configuration source is used only as a fallback for the pin color. The location-provider lookup
 * never fails and always yields a value.
 */
package app.indoormap.template

import app.config.ConfigSource
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderType
import com.zennetec.sdk.rest.models.custom_map.MapProvider

/**
 * The injected configuration is read only by findPinColor.
 */
class FentelinTemplateMapperImpl(
    private val indoorMapDefaultConfigurationProvider: ConfigSource
) : FentelinTemplateMapper {

    /**
     * Like the other single-field finders below, this returns null when there are no groups, when
     * the first group has no items, or when the first item lacks the field.
     */
    private fun findCustomMapId(model: CustomMapTemplateModel): String? {
        return model.groups.firstOrNull()?.items?.firstOrNull()?.customMapId
    }

    private fun findPinText(model: CustomMapTemplateModel): String? {
        return model.groups?.firstOrNull()?.items?.firstOrNull()?.pinText
    }

    private fun findCoordinateId(model: CustomMapTemplateModel): String? {
        return model.groups?.firstOrNull()?.items?.firstOrNull()?.coordinateId
    }

    /**
     * Uses the same key-then-default-id provider choice as findMapProvider; any provider other
     * than AlriRex, or no provider, gives None, so this never fails the mapping.
     */
    private fun findLocationProvider(model: CustomMapTemplateModel): LocationProviderInfo {
        val providers = model.providers
        val firstItem = model.groups.getOrNull(0)?.items?.getOrNull(0)
        val providerFromKey = providers?.find { it.key == firstItem?.providerKey }
        val providerFromId = providers?.find { it.id == model.defaultProviderId }
        // The key match wins over the id match, so with providers A(key k1, id 1) and B(key k2, id
        // 2), first item key k2 and default id 1, B is chosen.
        val provider = providerFromKey ?: providerFromId
        return when (provider?.locationProviderName) {
            CustomLocationProviderType.INDOOR_ATLAS -> {
                LocationProviderInfo.AlriRex(
                    apiKey = provider.alriRexApiKey,
                    apiSecret = provider.alriRexApiSecret
                )
            }

            else -> LocationProviderInfo.None
        }
    }

    /**
     * Same choice as findLocationProvider: a provider matching the first item's key, otherwise the
     * one with the default provider id. The result is null if neither matches or the chosen
     * provider has no mapProvider.
     */
    private fun findMapProvider(model: CustomMapTemplateModel): MapProvider? {
        val providers = model.providers
        val firstItem = model.groups.getOrNull(0)?.items?.getOrNull(0)
        val providerFromKey = providers?.firstOrNull { it.key == firstItem?.providerKey }
        val providerFromId = providers?.firstOrNull { it.id == model.defaultProviderId }
        return (providerFromKey ?: providerFromId)?.mapProvider
    }

    /**
     * The item's own pin color takes precedence; the configured label is used only when the item
     * has none, so MissingPinColor is reported only when both are absent.
     */
    private fun findPinColor(model: CustomMapTemplateModel): String? {
        return model.groups.firstOrNull()?.items?.firstOrNull()?.pinColor
            ?: indoorMapDefaultConfigurationProvider.label.getOrNull()
    }

    private fun findViewTypeId(model: CustomMapTemplateModel): String? {
        return model.groups.firstOrNull()?.items?.firstOrNull()?.customMapDetails?.viewTypeId
    }


    /**
     * Checks run top to bottom and stop at the first missing value. For example, a template with
     * no defaultProviderId and no view type fails with MissingDefaultProviderId only.
     */
    override fun toFentelin(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.FentelinTemplateModel> {
        val defaultProviderId =
            customMapTemplateModel.defaultProviderId ?: return Result.failure(MapError.MissingDefaultProviderId)
        val mapProvider =
            findMapProvider(customMapTemplateModel) ?: return Result.failure(MapError.MissingMapProvider)
        val viewTypeId =
            findViewTypeId(customMapTemplateModel) ?: return Result.failure(MapError.MissingViewTypeId)
        val customMapId =
            findCustomMapId(customMapTemplateModel) ?: return Result.failure(MapError.MissingCustomMapId)
        val coordinateId =
            findCoordinateId(customMapTemplateModel) ?: return Result.failure(MapError.MissingCoordinateIdOfItem)
        val pinText =
            findPinText(customMapTemplateModel) ?: return Result.failure(MapError.MissingPinText)
        val pinColor =
            findPinColor(customMapTemplateModel) ?: return Result.failure(MapError.MissingPinColor)
        // Not guarded like the fields above, because an unmatched provider maps to
        // LocationProviderInfo.None.
        val locationProvider =
            findLocationProvider(customMapTemplateModel)
        return Result.success(
            IndoorMapTemplateModel.FentelinTemplateModel(
                defaultProviderId,
                with(MapProviderType) { mapProvider.fromMapProvider() },
                viewTypeId,
                customMapId,
                pinColor,
                destinationPlaceSysId = coordinateId,
                destinationName = pinText,
                locationProviderInfo = locationProvider,
                actionButtons = customMapTemplateModel.visibleButtons!!
            )
        )
    }
}
