package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defines the aggregation details for a column or score card.
 *
 * @property fieldType The aggregate type.
 * @property label The label of the aggregate.
 */
data class Aggregate(
    @SerializedName("fieldType")
    val fieldType: String? = null,
    @SerializedName("label") val label: String? = null
) : Parcelable {
  override fun describeContents() = 0

  /**
   * Fields are written in declaration order, and createFromParcel reads them back in the same
   * order; reordering either side shifts every value.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(fieldType)
    writeString(label)
  }

  companion object CREATOR : Parcelable.Creator<Aggregate> {
    override fun createFromParcel(source: Parcel) = Aggregate(
        fieldType = source.readString(),
        label = source.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<Aggregate>(size)
  }
}
