package com.zennetec.sdk.rest.models.application.report.documents.templates

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Screen Alert response model class
 *
 */
data class ScreenAlertResponseModel(
    /**
     * Holds information of the screen alert
     */
    @SerializedName("Alert")
    val alert: ScreenAlertModel
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Convert contents to parcel
     * @param parcel Parcel object
     * @param flags writer flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the alert with no null flag, because alert is non-null; the Creator reads it back
        // the same way.
        alert.writeToParcel(parcel, flags)
    }

    /**
     * Creator method
     */
    class Creator : Parcelable.Creator<ScreenAlertResponseModel> {
        override fun newArray(size: Int): Array<ScreenAlertResponseModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ScreenAlertResponseModel {
            // Works only because writeToParcel wrote nothing before the alert's own fields.
            return ScreenAlertResponseModel(ScreenAlertModel.CREATOR.createFromParcel(parcel))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenAlertResponseModel> = Creator()
    }
}
