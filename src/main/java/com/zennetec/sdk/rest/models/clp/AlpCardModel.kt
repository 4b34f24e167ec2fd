/*
 * Card model that reads its id, action and cells from JSON and serves them as the id and cells its
 * interfaces require, with null mapped to an empty string or an empty list. Parceling writes the
 * raw id, then the action, then the cells, and createFromParcel reads them back in that same order
 * through the same converters.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import app.upload2.Identifiable
import app.parcel.ActionModelConverter
import app.parcel.CellListConverter

data class AlpCardModel(
    @SerializedName("Id") private val idValue: String?,
    @SerializedName("Action") val actionModel: ActionModel?,
    @SerializedName("Cells") private val cellsValue: List<Cell>?
) : Parcelable, Identifiable, SGVDecorationItem {

    override val id: String get() {
        return idValue.orEmpty()
    }

    override val cells: List<Cell> get() {
        return cellsValue ?: emptyList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The raw nullable id is written, so a null id stays null after unparceling while the id
        // getter still returns an empty string.
        parcel.writeString(idValue)
        with(ActionModelConverter) { actionModel.write(parcel, flags) }
        with(CellListConverter) { cellsValue.write(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlpCardModel> {
        override fun createFromParcel(parcel: Parcel): AlpCardModel {
            return AlpCardModel(
                parcel.readString(),
                ActionModelConverter.create(parcel),
                CellListConverter.create(parcel)
            )
        }

        override fun newArray(size: Int): Array<AlpCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
