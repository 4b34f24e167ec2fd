/*
 * Menu-button view model whose only own state is a cell id. It reports the MENU_BUTTON type and
 * equals only the exact same class with equal parent state and cellId.
 */
package com.zennetec.sdk.rest.models.sgv.views

import org.parceler.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
class MenuButtonSGVModel : SGVModel, CellSGV {

    @SerializedName("CellId")
    private val cellId: String

    /**
     * The no-arg form sets cellId to the empty string. The parcel reader calls it and then
     * overwrites cellId by reflection.
     */
    constructor() : this("")

    constructor(cellId: String) : super() {
        this.cellId = cellId
    }

    override fun getCellId(): String {
        return cellId
    }

    override fun getType(): SGVType? {
        return SGVType.MENU_BUTTON
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (MenuButtonSGVModel::class.java != other?.javaClass)
            return false

        if (!super.equals(other))
            return false

        other as MenuButtonSGVModel

        if (cellId != other.getCellId())
            return false

        return true
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = super.hashCode()
        result = prime * result + cellId.hashCode()
        return result
    }
}
