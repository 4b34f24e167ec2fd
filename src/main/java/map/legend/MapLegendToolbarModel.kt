package map.legend

/**
 * Модель тулбара легенды карты
 * @param title - название легенды
 * @param positiveButtonTitle - текст позитивной кнопки
 */
data class MapLegendToolbarModel(
    val title: String,
    val positiveButtonTitle: String,
)
