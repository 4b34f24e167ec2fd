/*
 * Adds a duration range to the shared filter model. Copies, equality and parcel round trips handle
 * `range` on top of what `FiltersModel` already does.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DurationFilter : FiltersModel {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DurationFilter> {
      override fun createFromParcel(source: Parcel) = DurationFilter(source)
      override fun newArray(size: Int) = arrayOfNulls<DurationFilter>(size)
    }
  }

  @SerializedName("RangeOperators")
  var range: Range? = Range()

  constructor() : super()

  constructor(durationFilter: DurationFilter) : super(durationFilter) {
    // The copy keeps a reference to the same `Range` instance, so changes to it show in both
    // filters.
    range = durationFilter.range
  }

  override fun clone() = DurationFilter(this)

  constructor(source: Parcel) : super(source) {
    // Must come after the `super` read, matching `writeToParcel`, which writes the base fields
    // before `range`.
    range = source.readParcelable(Range::class.java.classLoader)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DurationFilter) return false
    if (!super.equals(other)) return false
    if (range != other.range) return false
    return true
  }

  /**
   * A null `range` adds 0, matching `equals`, where two null ranges are equal.
   */
  override fun hashCode(): Int = 31 * super.hashCode() + (range?.hashCode() ?: 0)
  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeParcelable(range, flags)
  }
}
