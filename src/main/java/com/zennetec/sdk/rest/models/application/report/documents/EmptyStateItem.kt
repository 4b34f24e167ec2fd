/*
 * Models the empty-state content of a view read from JSON, keeping the Gson-filled fields nullable
 * and private and exposing them as non-null values through the Identifiable and SGVDecorationItem
 * properties.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell

import app.upload2.Identifiable

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

import app.parcel.CellListConverter

import com.google.gson.annotations.SerializedName

@Parcelize
data class EmptyStateItem(
    @SerializedName("Id")
    private val idValue: String? = null,
    @SerializedName("ViewId")
    val viewId: String? = null,
    @SerializedName("Cells")
    private val cellsValue: @WriteWith<CellListConverter> List<Cell>? = null,
    @SerializedName("Buttons")
    private val buttonsValue: List<ActionButtonModel>? = null
) : Parcelable, Identifiable, SGVDecorationItem {

    /**
     * A missing Id gives an empty string rather than null. Missing Cells or Buttons give empty
     * lists in the same way, so callers never need null checks.
     */
    override val id: String
        get() = idValue.orEmpty()

    override val cells: List<Cell>
        get() = cellsValue.orEmpty()

    override val buttons: List<ActionButtonModel>
        get() = buttonsValue.orEmpty()
}
