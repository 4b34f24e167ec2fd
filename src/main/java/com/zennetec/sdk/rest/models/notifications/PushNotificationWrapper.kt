package com.zennetec.sdk.rest.models.notifications

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Wrapper around a [PushNotification] payload that keeps track of whether it has been read locally.
 *
 * @property payload Contains the data that's associated with a stored push notification.
 * @property isRead True indicates that the notification has been read locally.
 * @property sentOn The time and date the notification was sent.
 */
data class PushNotificationWrapper(
    @SerializedName("payload") private val payload: Payload,
    @SerializedName("read") var isRead: Boolean,
    @SerializedName("sentOn") val sentOn: Date
) : Parcelable {

    /**
     * A fresh wrapper is unread and stamped with the current time.
     */
    constructor(pushNotification: PushNotification) : this(Payload(pushNotification), false, Date())

    val data: PushNotification
        get() = payload.data

    /**
     * @return The label of the layout's identifier, if any.
     */
    val identifierLabel: String?
        get() = data.layout?.identifier?.label

    /**
     * @return The label of the layout's description, if any.
     */
    val descriptionLabel: String?
        get() = data.layout?.description?.label

    /**
     * @return The label of the layout's status, if any.
     */
    val statusLabel: String?
        get() = data.layout?.status?.label

    /**
     * @return A style identifier for the status label.
     */
    val statusStyle: PushNotification.Layout.Details.Style?
        get() = data.layout?.status?.style

    /**
     * @return The mobile request id of the notification.
     */
    val mobileRequestId: String?
        get() = data.mobileRequestId

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This writes the object into a given [Parcel].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Creator reads payload, then the read flag, then the date; changing this order breaks
        // unparceling.
        payload.writeToParcel(out, flags)
        // Booleans are stored as an int, and the Creator treats any nonzero value as true.
        out.writeInt(if (this.isRead) 1 else 0)
        out.writeSerializable(sentOn)
    }

    /**
     * Converts this object to a deep copy of the object.
     *
     * @return Deep copy of the [PushNotificationWrapper]
     *
     * @throws [BadParcelableException] if the object cant be copied
     */
    fun deepCopy(): PushNotificationWrapper {
        // A deep copy is made by parceling and unparceling, so it only copies what writeToParcel
        // writes.
        val parcel = Parcel.obtain()
        try {
            // writeParcelable records the class name, which readParcelable uses to find CREATOR
            // with the given class loader.
            parcel.writeParcelable(this, 0)
            // Rewind so reading starts at the first byte written.
            parcel.setDataPosition(0)
            return parcel.readParcelable<PushNotificationWrapper>(
                PushNotificationWrapper::class.java.classLoader
            ) ?: throw BadParcelableException(
                "Unable to make deep copy of " + PushNotificationWrapper::class.java.simpleName
                        + " object"
            )
        } finally {
            // Returns the parcel to the pool whether or not the copy succeeded.
            parcel.recycle()
        }
    }

    /**
     * Applies a read-state change made locally; Unknown leaves the read flag as it is.
     */
    fun updateState(state: NotificationState) {
        when (state) {
            NotificationState.Read -> isRead = true
            NotificationState.Unread, NotificationState.ToDelete -> isRead = false
            NotificationState.Unknown -> Unit
        }
    }

    enum class NotificationState { Read, Unread, ToDelete, Unknown }

    fun hasIdentifierLabel(): Boolean {
        // An empty label counts as absent, the same as null.
        return !identifierLabel.isNullOrEmpty()
    }

    fun hasDescriptionLabel(): Boolean {
        return !descriptionLabel.isNullOrEmpty()
    }

    fun hasStatusLabel(): Boolean {
        return !statusLabel.isNullOrEmpty()
    }

    fun hasStatusStyle(): Boolean {
        return statusStyle != null
    }

    class Creator : Parcelable.Creator<PushNotificationWrapper> {
        override fun createFromParcel(parcel: Parcel): PushNotificationWrapper {
            return PushNotificationWrapper(
                Payload.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<PushNotificationWrapper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationWrapper> = Creator()
    }

    /**
     * Holds the [PushNotification] data of a [PushNotificationWrapper].
     */
    data class Payload(
        @SerializedName("data") val data: PushNotification
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0x0
        }

        /**
         * Payload adds no bytes of its own, so its parcel form is exactly that of
         * PushNotification.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out, flags)
        }

        class Creator : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                return Payload(PushNotification.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Payload?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payload> = Creator()
        }
    }
}
