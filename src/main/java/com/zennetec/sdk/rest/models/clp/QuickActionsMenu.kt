/*
 * Holds the quick-action buttons parsed from JSON and parcels them by hand. visibleButtons gives
 * the filtered view for display, while writeToParcel and the Creator share one layout: a presence
 * flag, a count, then each button.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import kotlinx.parcelize.parcelableCreator

data class QuickActionsMenu(
    @SerializedName("Buttons") var buttons: List<ActionButtonModel>?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * This is recomputed on every access. A null button list yields an empty list, so callers need
     * no null check.
     */
    val visibleButtons: List<ActionButtonModel>
        get() = buttons?.filter { !it.isHidden } ?: emptyList()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 a present one followed by its size.
        val buttonList = buttons
        if (buttonList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(buttonList.size)
            // Each button writes its own body, which the Creator reads back with the
            // ActionButtonModel parcel creator.
            buttonList.forEach { button -> button.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<QuickActionsMenu> {
        override fun createFromParcel(source: Parcel): QuickActionsMenu {
            return QuickActionsMenu(
                buttons = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<ActionButtonModel>(size).apply {
                        repeat(size) { add(parcelableCreator<ActionButtonModel>().createFromParcel(source)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<QuickActionsMenu?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val DEFAULT_ICON_CODE = "e91e"

        @JvmField
        val CREATOR: Parcelable.Creator<QuickActionsMenu> = Creator()
    }
}
