package map.provider

/**
 * Ошибка получения провайдера для отрисовки карты
 */
sealed class ProviderResolutionError: Throwable() {
    /**
     * The single error for every case where no provider is found.
     */
    object NoProvider : ProviderResolutionError()
}
