/*
 * Carries a deep link or a push notification payload, with the intents to run afterwards, across
 * Parcel boundaries so it can travel in an Intent or a Bundle. Each variant writes its fields in a
 * fixed order in writeToParcel, and its CREATOR reads them back in that same order.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.notifications.PushNotification

/**
 * The interface is sealed, so InstanceSwitchResolver.resolve can match on its two variants without
 * an else branch.
 */
sealed interface CrossInstanceData: Parcelable {

    /**
     * Data for handling deep links that may require instance switching.
     *
     * This class encapsulates information from a deep link, including the instance details
     * and any intents that should be processed after instance validation.
     */
    class DeepLinkData(
        val instanceUrl: String,
        val instanceId: String,
        val instanceNickname: String,
        val intentList: List<Intent>,
    ) : CrossInstanceData {

        /**
         * Returns 0, so no file descriptors or other special contents are flagged.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order is url, id, nickname, then intents, and createFromParcel must read in
         * exactly that order, or fields land in the wrong properties.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(instanceUrl)
                writeString(instanceId)
                writeString(instanceNickname)
                writeParcelableList(intentList, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeepLinkData> {
                override fun createFromParcel(parcel: Parcel): DeepLinkData {
                    // Each readString()!! throws if a null string comes back, for example when the
                    // read order drifts from the write order; the Intents are restored with this
                    // class's class loader.
                    return DeepLinkData(
                        instanceUrl = parcel.readString()!!,
                        instanceId = parcel.readString()!!,
                        instanceNickname = parcel.readString()!!,
                        intentList = parcel.readParcelableList(ArrayList<Intent>(), DeepLinkData::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<DeepLinkData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Data for handling push notifications that may require instance switching.
     *
     * This class encapsulates notification data and any intents that should be
     * processed after instance validation.
     */
    class PushNotificationData(
        val instanceNickname: String,
        val notification: PushNotification?,
        val intentList: List<Intent>,
    ) : CrossInstanceData {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(instanceNickname)
                // The notification may be null: writeParcelable stores a null marker and
                // readParcelable returns null, which the resolver turns into NoNotificationAction.
                writeParcelable(notification, flags)
                writeParcelableList(intentList, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PushNotificationData> {
                override fun createFromParcel(parcel: Parcel): PushNotificationData {
                    return PushNotificationData(
                        instanceNickname = parcel.readString()!!,
                        notification = parcel.readParcelable(PushNotificationData::class.java.classLoader),
                        intentList = parcel.readParcelableList(ArrayList<Intent>(), PushNotificationData::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<PushNotificationData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
