package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defines a color range.
 *
 * @property rangeMin The minimum value in the range.
 * @property rangeMax The maximum value in the range.
 * @property hexColor The color of the range.
 * @property themeableColor The themeable color of the range.
 */
data class ColorRanges(
    @SerializedName("rangeMin") val rangeMin: Float? = null,
    @SerializedName("rangeMax") val rangeMax: Float? = null,
    @SerializedName("hexColor") val hexColor: String? = null,
    @SerializedName("themeableColor") val themeableColor: ColorDetails? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    // Each nullable float is preceded by a flag: 0 means null, 1 means a value follows. For
    // example, rangeMin 2.5 writes 1 then 2.5.
    if (rangeMin == null) writeInt(0) else {
      writeInt(1)
      writeFloat(rangeMin)
    }
    if (rangeMax == null) writeInt(0) else {
      writeInt(1)
      writeFloat(rangeMax)
    }
    writeString(hexColor)
    // The nested color is written inline instead of via writeParcelable, so the reader must call
    // ColorDetails.CREATOR directly after the flag.
    if (themeableColor == null) writeInt(0) else {
      writeInt(1)
      themeableColor.writeToParcel(this, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<ColorRanges> {
    /**
     * Arguments are evaluated in order, so the reads consume flag, value, flag, value, string,
     * flag in the same sequence writeToParcel used.
     */
    override fun createFromParcel(source: Parcel) = ColorRanges(
        rangeMin = if (source.readInt() == 0) null else source.readFloat(),
        rangeMax = if (source.readInt() == 0) null else source.readFloat(),
        hexColor = source.readString(),
        themeableColor = if (source.readInt() != 0) ColorDetails.CREATOR.createFromParcel(source) else null
    )

    override fun newArray(size: Int) = arrayOfNulls<ColorRanges>(size)
  }
}
