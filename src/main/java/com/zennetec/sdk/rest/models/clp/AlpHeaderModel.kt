/*
 * Header model holding an optional action button, a title and a search configuration, parceled by
 * hand with a 0 or 1 presence int before each optional object and the title written as a plain
 * string. writeToParcel and createFromParcel must keep the order button, title, search config.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import kotlinx.parcelize.parcelableCreator

data class AlpHeaderModel(
    @SerializedName("Button") private var actionButtonModel: ActionButtonModel?,
    @SerializedName("Title") var title: String?,
    @SerializedName("SearchConfig") var globalSearchConfigModel: GlobalSearchConfigModel?
): Parcelable {

    // Hidden buttons are reported as absent
    fun getActionButtonModel(): ActionButtonModel? {
        // A null button also yields null, since null?.isHidden is null rather than false.
        return actionButtonModel.takeIf { it?.isHidden == false }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actionButtonModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?. stays because a mutable var property cannot be smart-cast after the null
            // check.
            actionButtonModel?.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        if (globalSearchConfigModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            globalSearchConfigModel?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlpHeaderModel> {
        override fun createFromParcel(parcel: Parcel): AlpHeaderModel {
            // Constructor arguments are evaluated left to right, so the reads follow the write
            // order.
            return AlpHeaderModel(
                if (parcel.readInt() == 0) null else parcelableCreator<ActionButtonModel>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<GlobalSearchConfigModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AlpHeaderModel?> {
            return arrayOfNulls(size)
        }
    }
}
