/*
 * Carries optional source action buttons and their SGVTheme from Gson-parsed JSON, and parcels
 * both behind int presence flags.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Sources(
    @SerializedName("SourceButtons")
    val sourceButtons: List<ActionButtonModel>? = null,
    @SerializedName("SourceButtonsTheme")
    val theme: SGVTheme? = null
) : Parcelable {
    /**
     * A null list is a single 0; otherwise a 1, the count and then each button's own fields
     * follow, so an empty list reads back as empty rather than null. Buttons carry no class
     * header, so they are rebuilt with the ActionButtonModel creator that kotlinx.parcelize's
     * parcelableCreator returns.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<ActionButtonModel>(size).apply {
                repeat(size) { add(parcelableCreator<ActionButtonModel>().createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else SGVTheme.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes in the same order the Parcel constructor reads: the button flag, size and items, then
     * the theme flag and the theme.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sourceButtons?.let {
            parcel.writeInt(1)
            parcel.writeInt(sourceButtons.size)
            sourceButtons.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        theme?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sources> = object : Parcelable.Creator<Sources> {
            override fun createFromParcel(parcel: Parcel): Sources {
                return Sources(parcel)
            }

            override fun newArray(size: Int): Array<Sources?> {
                return arrayOfNulls(size)
            }
        }
    }
}
