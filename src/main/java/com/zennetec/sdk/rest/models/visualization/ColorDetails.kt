package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defines a themeable color.
 *
 * @property sysId The sys_id of the color.
 * @property defaultColor The default color.
 * @property cssCustomProperty CSS variable name for the themed color.
 */
data class ColorDetails(
    @SerializedName("sysId") val sysId: String? = null,
    @SerializedName("defaultColor") val defaultColor: String? = null,
    @SerializedName("cssCustomProperty") val cssCustomProperty: String? = null
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Three nullable strings in fixed order; createFromParcel reads sysId, defaultColor, then
   * cssCustomProperty to match.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(sysId)
    writeString(defaultColor)
    writeString(cssCustomProperty)
  }

  companion object CREATOR : Parcelable.Creator<ColorDetails> {
    override fun createFromParcel(source: Parcel) = ColorDetails(
        sysId = source.readString(),
        defaultColor = source.readString(),
        cssCustomProperty = source.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<ColorDetails>(size)
  }
}
