/*
 * Adds an `Operator` to the shared filter model. `Operator` is parceled through Parceler:
 * `Parcels.wrap` puts it in a parcelable wrapper on write, and `unwrap` takes it out on read.
 * Copy, equality and hashing extend the base versions with the operator.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName

class ListFilter : FiltersModel {

  companion object CREATOR : Parcelable.Creator<ListFilter> {
    override fun createFromParcel(parcel: Parcel): ListFilter = ListFilter(parcel)
    override fun newArray(size: Int): Array<ListFilter?> = arrayOfNulls(size)
  }

  @SerializedName("Operator")
  var operator: Operator?

  init {
    // Every new filter starts with a default `Operator` rather than null.
    operator = Operator()
  }

  constructor() : super()

  constructor(listFilter: ListFilter) : super(listFilter) {
    // The copy shares the same `Operator` instance with the source.
    operator = listFilter.operator
  }

  override fun clone() = ListFilter(this)

  constructor(source: Parcel) : super(source) {
    // The read must follow the `super` read, mirroring `writeToParcel`, which wraps the operator
    // after the base fields.
    operator = Parcels.unwrap<Operator>(source.readParcelable(Operator::class.java.classLoader))
  }

  override fun equals(other: Any?): Boolean = if (this === other) {
    true
  } else if (other !is ListFilter) {
    false
  } else if (!super.equals(other)) {
    false
  } else operator == other.operator

  override fun hashCode(): Int = 31 * super.hashCode() + (operator?.hashCode() ?: 0)
  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeParcelable(Parcels.wrap(operator), flags)
  }
}
