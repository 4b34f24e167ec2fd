/*
 * Describes a segmented control that Gson fills with its segments, a height and a minimum width,
 * each size given as a SegmentSize. Public getters turn a null list into an empty one and turn the
 * sizes into dp values, using MEDIUM when a size is null. The Parcel constructor reads height,
 * minimum width, then the segment list, in the order writeToParcel writes them. equals and
 * hashCode compare those same three fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.sgv.ItemView
import app.upload2.writeEnum

class SegmentedControl() : Parcelable {

    // Gson may set this to null, so the public getter falls back to an empty list.
    @SerializedName(value = "SegmentItemViews")
    private var segmentItemViewList: List<SegmentItemView>? = ArrayList()

    val segmentItemViews: List<SegmentItemView> get() = segmentItemViewList ?: ArrayList()

    @SerializedName(value = "Height")
    private var segmentHeight: SegmentSize? = null

    /**
     * A null height counts as MEDIUM, giving 96 dp; "large" gives 172.
     */
    val segmentHeightInDP: Int
        get() = when (segmentHeight ?: SegmentSize.MEDIUM) {
            SegmentSize.MEDIUM -> 96
            SegmentSize.SMALL -> 64
            SegmentSize.LARGE -> 172
        }

    @SerializedName(value = "MinimumWidth")
    private var minimalWidth: SegmentSize? = null

    private val segmentMinimumWidth: SegmentSize get() = minimalWidth ?: SegmentSize.MEDIUM

    /**
     * With MinimumWidth "small" this returns 50 dp; with no value it returns 75.
     */
    val segmentMinimumWidthInDP: Int
        get() = when (segmentMinimumWidth) {
            SegmentSize.MEDIUM -> 75
            SegmentSize.SMALL -> 50
            SegmentSize.LARGE -> 135
        }

    override fun describeContents(): Int = 0

    constructor(source: Parcel) : this() {
        // Matches the string against enum constant names; a null string or unknown name falls back
        // to MEDIUM, so after this constructor neither size is null.
        segmentHeight = source.readString()?.let { value -> SegmentSize.entries.find { it.name == value } }
            ?: SegmentSize.MEDIUM
        minimalWidth = source.readString()?.let { value -> SegmentSize.entries.find { it.name == value } }
            ?: SegmentSize.MEDIUM
        // Fills the ArrayList created by the field initializer, because the getter returns that
        // same instance while the field is non-null.
        source.readList(segmentItemViews, ItemView::class.java.classLoader)
    }

    /**
     * Order must match the Parcel constructor: height, minimum width, then the list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeEnum(segmentHeight)
        writeEnum(minimalWidth)
        writeList(segmentItemViewList)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SegmentedControl

        if (segmentHeight != other.segmentHeight) return false
        if (minimalWidth != other.minimalWidth) return false
        if (segmentItemViewList != other.segmentItemViewList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (segmentHeight?.hashCode() ?: 0)
        result = 31 * result + (minimalWidth?.hashCode() ?: 0)
        result = 31 * result + (segmentItemViewList?.hashCode() ?: 0)
        return result
    }

    @Suppress("detekt.NestedClassesVisibility")
    companion object CREATOR : Parcelable.Creator<SegmentedControl> {
        override fun createFromParcel(parcel: Parcel) = SegmentedControl(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SegmentedControl>(size)
    }
}
