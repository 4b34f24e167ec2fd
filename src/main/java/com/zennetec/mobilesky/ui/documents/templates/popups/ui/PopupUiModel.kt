/*
 * Holds the data shown for one popup and exposes it through the SGVDecorationItem contract,
 * turning null buttons into an empty list when they are accessed. The companion builds instances
 * from a PopupItemModel together with the EventResult that carries its item views. It also
 * converts to and from PopupCacheEntity for caching. Because equals and hashCode look only at id,
 * two instances with the same id but different content compare equal, while the generated copy and
 * toString still cover every field.
 */
package com.zennetec.mobilesky.ui.documents.templates.popups.ui

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.popups.PopupItemModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import org.parceler.Parcel
import app.prefs.PopupCacheEntity

/**
 * UI model for a popup, used as a decoration item. Equality is based on [id] only.
 */

@Parcel
data class PopupUiModel(
    val id: String = "",
    private val buttonModels: List<ActionButtonModel>? = null,
    private val itemViewCells : List<Cell> = listOf(),
    override val overrideStyles : List<OverrideStyle> = listOf(),
    val itemView: ItemView? = null,
    val name: String = "",
    val isDismissible: Boolean = true,
    val isBlurBackground: Boolean = false
) : SGVDecorationItem {

    /**
     * Falls back to an empty list when no button models were set, so callers of buttons never see
     * null.
     */
    override val buttons: List<ActionButtonModel> get() {
        return buttonModels ?: emptyList()
    }
    
    override val cells: List<Cell> get() {
        return itemViewCells
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PopupUiModel

        return id == other.id
    }

    /**
     * Hashes only id, so it stays consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode()

    companion object {
        // Sets itemView to the first item view whose id equals the popup's viewId. If itemViews is
        // null or nothing matches, itemView is null. Missing cells, styles and name become empty
        // values, while buttons stay nullable. For example, a viewId matching the second of two
        // views selects that second view.
        private fun buildFromPopupItem(
            popupItemModel: PopupItemModel,
            eventResult: EventResult,
            id: String
        ): PopupUiModel {
            return PopupUiModel(
                id = id,
                buttonModels = popupItemModel.buttons,
                itemViewCells = popupItemModel.itemViewCells ?: emptyList(),
                overrideStyles = popupItemModel.overrideStyles ?: emptyList(),
                itemView = eventResult.itemViews?.firstOrNull { it?.id == popupItemModel.viewId },
                name = popupItemModel.name ?: "",
                isDismissible = popupItemModel.isDismissible,
                isBlurBackground = popupItemModel.isBlurBackground
            )
        }

        // Public entry point that forwards to the private builder with the receiver as the popup
        // item.
        fun PopupItemModel.fromPopupItem(eventResult: EventResult, id: String): PopupUiModel {
            return buildFromPopupItem(this, eventResult, id)
        }

        fun PopupCacheEntity.fromModel(): PopupUiModel {
            return PopupUiModel(
                id = id,
                buttonModels = buttons,
                itemViewCells = itemViewCells,
                overrideStyles = overrideStyles,
                itemView = itemView,
                name = name,
                isDismissible = isDismissible,
                isBlurBackground = isBlurBackground
            )
        }

        // Passes the raw buttonModels, so a null list stays null in the cache entity instead of
        // becoming empty. fromModel reverses this mapping field by field.
        fun PopupUiModel.toModel(): PopupCacheEntity {
            return PopupCacheEntity(
                id = this.id,
                buttons = this.buttonModels,
                itemViewCells = this.itemViewCells,
                overrideStyles = this.overrideStyles,
                itemView = this.itemView,
                name = this.name,
                isDismissible = this.isDismissible,
                isBlurBackground = this.isBlurBackground
            )
        }
    }
}
