package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class representing parameter action specific attributes
 * @param locationType the location type represents where to go on tapping on type
 * @param location the location of the action
 * @param userActionId to track action
 * @param type the action input type
 * @param hiddenAttachmentSources to indicate hidden attachment source options if any
 * */
data class ParameterActionAttributes(
    @SerializedName("LocationType") val locationType: String? = null,
    @SerializedName("Location") val location: String? = null,
    @SerializedName("UserActionId") val userActionId: String? = null,
    @SerializedName("InputActionType") val type: String? = null,
    @SerializedName("HiddenAttachmentSources") val hiddenAttachmentSources: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParameterActionAttributes> =
            object : Parcelable.Creator<ParameterActionAttributes> {
                override fun createFromParcel(
                    parcel: Parcel
                ): ParameterActionAttributes = ParameterActionAttributes(parcel)

                override fun newArray(
                    size: Int
                ): Array<ParameterActionAttributes?> = arrayOfNulls(size)
            }
    }

    /**
     * Five strings are read in declaration order, matching writeToParcel; null strings are kept as
     * null.
     */
    private constructor(
        parcel: Parcel
    ) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The model holds only strings and no file descriptors, so 0 is returned.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must stay the same as the constructor's read order, or the fields will be
     * assigned to the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationType)
        parcel.writeString(location)
        parcel.writeString(userActionId)
        parcel.writeString(type)
        parcel.writeString(hiddenAttachmentSources)
    }
}
