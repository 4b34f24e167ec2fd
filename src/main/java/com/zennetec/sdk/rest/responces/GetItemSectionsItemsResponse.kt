/*
 * Gson response listing item feeds that can also pass through an Android Parcel. writeToParcel and
 * Creator must keep the same field order: a null flag, then a count, then each feed.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.ItemFeed
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class GetItemSectionsItemsResponse(
    @SerializedName("ItemFeeds")
    var itemFeeds: List<ItemFeed>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (itemFeeds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes before the feeds so the reader knows how many to read. For
                // example, two feeds write 1, then 2, then two feed payloads.
                writeInt(itemFeeds!!.size)
                itemFeeds!!.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    class Creator : Parcelable.Creator<GetItemSectionsItemsResponse> {
        override fun createFromParcel(parcel: Parcel) = GetItemSectionsItemsResponse(
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ItemFeed>(size).apply { (0 until size).forEach { add(ItemFeed.CREATOR.createFromParcel(parcel)) } }
            }
        )

        override fun newArray(size: Int): Array<GetItemSectionsItemsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetItemSectionsItemsResponse> = Creator()
    }
}
