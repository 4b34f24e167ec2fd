package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defines the breakdown details of a visualization.
 *
 * @property sysId The sys_id of the breakdown data definition.
 * @property elementSysIds List of sys_ids of the breakdown elements.
 */
data class Breakdown(
    @SerializedName("sysId") val sysId: String,
    @SerializedName("elementSysIds") val elementSysIds: List<String>?
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Order is sysId then the list; writeStringList accepts null, and createStringArrayList gives
   * null back in that case.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(sysId)
    writeStringList(elementSysIds)
  }

  companion object CREATOR : Parcelable.Creator<Breakdown> {
    /**
     * A null sysId in the parcel throws here, which matches the non-null property.
     */
    override fun createFromParcel(source: Parcel) = Breakdown(
        sysId = source.readString()!!,
        elementSysIds = source.createStringArrayList()
    )
    override fun newArray(size: Int) = arrayOfNulls<Breakdown>(size)
  }
}
