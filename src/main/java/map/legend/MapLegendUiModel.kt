package map.legend

import app.privadex.MapLegend

/**
 * Модель для отображения легенды на карте
 * @param title - название легенды
 * @param imageType - тип изображения
 **/
data class MapLegendUiModel(
    val title: String,
    val imageType: ImageType
) {
    companion object Factory {
        /**
         * Maps a MapLegend to the UI model and always wraps its image in ImageType.Url.
         */
        fun MapLegend.create(): MapLegendUiModel {
            return MapLegendUiModel(
                title = title,
                imageType = ImageType.Url(image)
            )
        }
    }
}
