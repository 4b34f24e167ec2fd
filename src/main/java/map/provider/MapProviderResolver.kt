package map.provider

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

/**
 * Интерфейс для определения провайдера карты на основании [CustomMapTemplateModel]
 */
interface MapProviderResolver {
    /**
     * Из [CustomMapTemplateModel]
     * получаю требуемый провайдер
     * @param customMapTemplateModel - модель шаблона карты
     * @return - при успехе возвращает [MapProviderType] при ошибке [ProviderResolutionError]
     */
    fun resolve(customMapTemplateModel: CustomMapTemplateModel): Result<MapProviderType>
}
