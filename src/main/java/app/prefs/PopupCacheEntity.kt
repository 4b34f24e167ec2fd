/*
 * Describes one cached popup: its id, action buttons, cells, style overrides, item view, name and
 * two display flags, read and written with Gson by PopupsCache. Every property has a default, so
 * Kotlin generates a no-arg constructor and Gson leaves fields missing from the JSON at those
 * defaults.
 */
package app.prefs

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.google.gson.annotations.SerializedName

data class PopupCacheEntity(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val buttons: List<ActionButtonModel>? = null,
    @SerializedName("buttons")
    val itemViewCells: List<Cell> = emptyList(),
    @SerializedName("itemViewCells")
    val overrideStyles: List<OverrideStyle> = emptyList(),
    @SerializedName("overrideStyles")
    val itemView: ItemView? = null,
    @SerializedName("itemView")
    val name: String = "",
    @SerializedName("name")
    val isDismissible: Boolean = true,
    @SerializedName("IsBlurBackground")
    val isBlurBackground: Boolean = false
)
