/*
 * Holds a screen alert's title, message, icon and two optional buttons, filled from JSON by the
 * Gson names, and flattens itself into an Android Parcel by hand. writeToParcel and
 * Creator.createFromParcel must agree on field order: each nullable nested object is preceded by
 * an int flag, 0 for absent or 1 for present, then come the two strings.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName

/**
 * Report Screen Alert model
 *
 */
data class ScreenAlertModel(
    /**
     * Primary button form of the Screen Alert
     */
    @SerializedName("PrimaryButton")
    val primaryButton: ActionButtonModel?,

    /**
     * Dismiss button form of the Screen Alert
     */
    @SerializedName("DismissButton")
    val dismissButton: ActionButtonModel?,

    /**
     * Icon for the Screen Alert
     */
    @SerializedName("Icon")
    val icon: IconModel?,

    /**
     * Name of the Screen Alert
     */
    @SerializedName("Title")
    val name: String?,

    /**
     * Message of the Screen Alert
     */
    @SerializedName("Message")
    val message: String?
) : Parcelable {

    /**
     * Returning 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Convert contents to parcel
     * @param parcel Parcel object
     * @param flags writer flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A 0 flag marks a missing button so the reader skips it; a 1 is followed by the button's
        // own fields.
        if(primaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryButton.writeToParcel(parcel, flags)
        }

        if(dismissButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dismissButton.writeToParcel(parcel, flags)
        }

        if(icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }

        // Strings go last without flags, since Parcel.writeString accepts null; createFromParcel
        // reads them in this same order.
        parcel.writeString(name)
        parcel.writeString(message)
    }

    /**
     * Creator method
     */
    class Creator : Parcelable.Creator<ScreenAlertModel> {
        override fun newArray(size: Int): Array<ScreenAlertModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ScreenAlertModel {
            // Each readInt consumes one presence flag in write order, so reordering either side
            // would misread every later field.
            return ScreenAlertModel(
                if(parcel.readInt() == 0) null else parcelableCreator<ActionButtonModel>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcelableCreator<ActionButtonModel>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else IconModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenAlertModel> = Creator()
    }
}
