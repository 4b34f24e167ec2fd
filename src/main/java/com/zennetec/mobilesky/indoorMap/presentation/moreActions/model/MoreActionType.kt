/*
 * Models a more-actions menu entry as a sealed type with a numeric id, a title and a selectable
 * item. There are two cases. Attribution always carries the shared Attribution item, so it parcels
 * only its title. Option parcels both title and item.
 */
package com.zennetec.mobilesky.indoorMap.presentation.moreActions.model

import android.os.Parcel
import android.os.Parcelable

sealed class MoreActionType(val typeId: Int, open val title: String, open val item: SelectableMoreActionItem) : Parcelable {

    companion object MoreActionTypeCompanion {
        /**
         * These ids tell the two subclasses apart without a type check.
         */
        const val ATTRIBUTION_TYPE_ID = 1
        const val OPTION_TYPE_ID = 2
    }

    /**
     * The item is fixed to the shared instance, so it never needs to be written to the parcel.
     */
    data class Attribution(override val title: String) :
        MoreActionType(ATTRIBUTION_TYPE_ID, title, SelectableMoreActionItem.Attribution.instance) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Attribution> {
                override fun createFromParcel(parcel: Parcel) = Attribution(
                    title = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Attribution>(size)
            }
        }
    }

    data class Option(override val title: String, override val item: SelectableMoreActionItem) :
        MoreActionType(OPTION_TYPE_ID, title, item) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // writeParcelable records the item's class so readParcelable can pick the matching
            // CREATOR.
            parcel.writeParcelable(item, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Option> {
                override fun createFromParcel(parcel: Parcel) = Option(
                    title = parcel.readString()!!,
                    item = parcel.readParcelable(Option::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Option>(size)
            }
        }
    }
}
