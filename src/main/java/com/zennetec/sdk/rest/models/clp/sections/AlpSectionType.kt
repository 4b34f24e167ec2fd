/*
 * Lists the section kinds named by the JSON type field and maps each one to the model class that
 * represents it; ICON and NAVIGATION share AlpNavigationSectionModel.
 */
package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.annotations.SerializedName
import kotlin.reflect.KClass

enum class AlpSectionType(val classOf: KClass<out AlpSectionModel> = AlpSectionModel::class) {
    @SerializedName("Card")
    CARD(AlpCardSectionModel::class),
    @SerializedName("Icon")
    ICON(AlpNavigationSectionModel::class),
    @SerializedName("Item")
    ITEM(AlpItemSectionModel::class),
    @SerializedName("Media")
    MEDIA(AlpMediaSectionModel::class),
    @SerializedName("Charts")
    CHART(AlpChartSectionModel::class),
    @SerializedName("DataVisualization")
    DATA_VISUALIZATION(AlpVisualizationSectionModel::class),
    @SerializedName("Content")
    CONTENT(AlpCarouselSectionModel::class),
    @SerializedName("Navigation")
    NAVIGATION(AlpNavigationSectionModel::class),
    /**
     * UNKNOWN has no JSON name and keeps the default AlpSectionModel class.
     */
    UNKNOWN
}
