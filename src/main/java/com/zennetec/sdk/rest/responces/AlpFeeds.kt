/*
 * Holds the feed collections parsed from a JSON response through Gson names and passes them
 * between Android components as a Parcelable. writeToParcel and the CREATOR's createFromParcel
 * must handle the five fields in the same order, so a change on one side needs the same change on
 * the other. update merges another instance into this one field by field, and clone builds a fresh
 * instance through update, so both follow the rule that null fields never overwrite.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed

/**
 * Every field defaults to null, so AlpFeeds() is an empty instance that clone then fills through
 * update.
 */
data class AlpFeeds(
    @SerializedName("ItemFeeds")
    var itemFeeds: List<ItemFeed>? = null,
    @SerializedName("CardFeeds")
    var cards: List<AlpCardModel>? = null,
    @SerializedName("BadgeCountFeeds")
    var badgeCountFeeds: List<BadgeCountFeed>? = null,
    @SerializedName("IconFeeds")
    var iconFeeds: List<IconFeed>? = null,
    @SerializedName("HiddenNavigationIds")
    var hiddenNavigationIds: List<String>? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    // Each list is written as a presence flag, then its size and the items themselves.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The mutable property is copied into a local so the null check can smart-cast it; the
        // same pattern repeats for each list below.
        val itemFeeds = itemFeeds
        if (itemFeeds != null) {
            // For itemFeeds = [a, b] this writes 1, 2, then a and b. An empty list writes 1, 0 and
            // comes back empty, while null writes only 0 and comes back null.
            dest.writeInt(1)
            dest.writeInt(itemFeeds.size)
            for (feed in itemFeeds) {
                feed.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        val cards = cards
        if (cards != null) {
            dest.writeInt(1)
            dest.writeInt(cards.size)
            for (model in cards) {
                model.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        val badgeCountFeeds = badgeCountFeeds
        if (badgeCountFeeds != null) {
            dest.writeInt(1)
            dest.writeInt(badgeCountFeeds.size)
            for (feed in badgeCountFeeds) {
                feed.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        val iconFeeds = iconFeeds
        if (iconFeeds != null) {
            dest.writeInt(1)
            dest.writeInt(iconFeeds.size)
            for (feed in iconFeeds) {
                feed.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        // This field needs no flag, because writeStringList records a null itself and
        // createStringArrayList on the read side restores it as null.
        dest.writeStringList(hiddenNavigationIds)
    }

    /**
     * The copy is shallow: the new instance holds the same list objects as this one, because
     * update assigns references.
     */
    fun clone(): AlpFeeds {
        val clone = AlpFeeds()
        clone.update(this)
        return clone
    }

    /**
     * A null other is ignored, and a null field in other leaves the current value, so update
     * cannot clear a field. A non-null empty list does replace it.
     */
    fun update(other: AlpFeeds?) {
        if (other == null) {
            return
        }
        other.itemFeeds?.let {
            this.itemFeeds = it
        }
        other.cards?.let {
            this.cards = it
        }
        other.badgeCountFeeds?.let {
            this.badgeCountFeeds = it
        }
        other.iconFeeds?.let {
            this.iconFeeds = it
        }
        other.hiddenNavigationIds?.let {
            this.hiddenNavigationIds = it
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlpFeeds> = object : Parcelable.Creator<AlpFeeds> {
            override fun createFromParcel(parcel: Parcel): AlpFeeds {
                var itemFeeds: MutableList<ItemFeed>? = null

                // Reads must follow the write order exactly, or every later read lands on the
                // wrong data.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // ArrayList(size) only reserves capacity. Items are appended by each type's
                    // own CREATOR, which must read back what that type's writeToParcel wrote.
                    itemFeeds = ArrayList(size)
                    for (i in 0 until size) {
                        itemFeeds.add(ItemFeed.CREATOR.createFromParcel(parcel))
                    }
                }
                var cards: MutableList<AlpCardModel>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    cards = ArrayList(size)
                    for (i in 0 until size) {
                        cards.add(AlpCardModel.CREATOR.createFromParcel(parcel))
                    }
                }

                var badgeCountFeeds: MutableList<BadgeCountFeed>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    badgeCountFeeds = ArrayList(size)
                    for (i in 0 until size) {
                        badgeCountFeeds.add(BadgeCountFeed.CREATOR.createFromParcel(parcel))
                    }
                }
                var iconFeeds: MutableList<IconFeed>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    iconFeeds = ArrayList(size)
                    for (i in 0 until size) {
                        iconFeeds.add(IconFeed.CREATOR.createFromParcel(parcel))
                    }
                }
                val hiddenNavigationId = parcel.createStringArrayList()
                return AlpFeeds(
                        itemFeeds = itemFeeds,
                        cards = cards,
                        badgeCountFeeds = badgeCountFeeds,
                        iconFeeds = iconFeeds,
                        hiddenNavigationIds = hiddenNavigationId
                )
            }

            override fun newArray(size: Int): Array<AlpFeeds?> = arrayOfNulls(size)
        }
    }
}
