package com.zennetec.sdk.rest.models.popups

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.google.gson.annotations.SerializedName as c

/**
 * Nullable backing flags are wrapped by getters so absent JSON values get fixed defaults.
 */
data class PopupItemModel(
    @c("Buttons") val buttons: List<ActionButtonModel>?,
    @c("ItemViewCells") val itemViewCells: List<Cell>?,
    @c("UIElements") val overrideStyles: List<OverrideStyle>?,
    @c("ViewId") val viewId: String?,
    @c("IsDismissible") private val _isDismissible: Boolean?,
    @c("Name") val name: String?,
    @c("IsBlurBackground") private val _isBlurBackground: Boolean?
) {
    val isBlurBackground: Boolean get() = _isBlurBackground ?: false
    /**
     * An absent flag means dismissible, the permissive default.
     */
    val isDismissible: Boolean get() = _isDismissible ?: true
}
