/*
 * Picks the map provider type for a custom map template. It first matches provider info by the
 * provider key of the first group's first item, then falls back to the template's default provider
 * id. The matched entry's map provider value is then converted into a MapProviderType. Any miss
 * ends in a NoProvider failure.
 */
package map.provider

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderInfo

/**
 * Ищет провайдера сначала по ключу первого элемента первой группы,
 * затем по идентификатору провайдера по умолчанию
 */
internal class DefaultMapProviderResolver : MapProviderResolver {

    override fun resolve(customMapTemplateModel: CustomMapTemplateModel): Result<MapProviderType> {
        val providers: List<CustomLocationProviderInfo>? = customMapTemplateModel.providers
        val groups = customMapTemplateModel.groups
        val firstGroup = groups.getOrNull(0)
        val firstItem: CustomMapTemplateItem? = firstGroup?.items?.getOrNull(0)

        var providerInfo: CustomLocationProviderInfo? = null
        var providerResolved = false

        if (providers != null) {
            // With no groups or items, firstItem is null, so only a provider with a null key could
            // match here.
            providerInfo = providers.firstOrNull {
                it.key == firstItem?.providerKey
            }
            providerResolved = providerInfo != null
        }

        if (!providerResolved) {
            // This also runs when providers is null, but then providerInfo stays null and
            // resolution fails.
            providerInfo = providers?.firstOrNull {
                it.id == customMapTemplateModel.defaultProviderId
            }
            providerResolved = providerInfo != null
        }

        return if (providerResolved) {
            val typeString = providerInfo?.mapProvider
            // A provider that is found but has a null map provider, or one that yields no type,
            // still fails with NoProvider.
            val provider = typeString?.let { with(MapProviderType) { it.fromMapProvider() } }
            if (provider != null) {
                Result.success(provider)
            } else {
                Result.failure(ProviderResolutionError.NoProvider)
            }
        } else {
            Result.failure(ProviderResolutionError.NoProvider)
        }
    }
}
