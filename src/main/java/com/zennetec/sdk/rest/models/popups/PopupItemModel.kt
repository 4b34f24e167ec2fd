/*
 * Gson model of one popup: buttons, cells, style overrides, view id and name, plus nullable flags
 * read through getters that supply defaults.
 */
package com.zennetec.sdk.rest.models.popups

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.google.gson.annotations.SerializedName

data class PopupItemModel(
    @SerializedName("Buttons") val buttons: List<ActionButtonModel>?,
    @SerializedName("ItemViewCells") val itemViewCells: List<Cell>?,
    @SerializedName("UIElements") val overrideStyles: List<OverrideStyle>?,
    @SerializedName("ViewId") val viewId: String?,
    @SerializedName("IsDismissible") private val _isDismissible: Boolean?,
    @SerializedName("Name") val name: String?,
    @SerializedName("IsBlurBackground") private val _isBlurBackground: Boolean?
) {
    /**
     * An absent IsBlurBackground means no blur.
     */
    val isBlurBackground: Boolean get() = _isBlurBackground ?: false
    /**
     * An absent IsDismissible means dismissible, which PopupDismissibleStrategy passes through
     * unchanged.
     */
    val isDismissible: Boolean get() = _isDismissible ?: true
}
