/*
 * Carousel entry pairing an optional template item and item view with a selection flag, which
 * defaults to false.
 */
package app.zalbebex

import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView

data class CustomMapCarouselItem(
    val customMapTemplateItem: CustomMapTemplateItem? = null,
    val itemView: ItemView? = null,
    val isSelected: Boolean = false,
)
