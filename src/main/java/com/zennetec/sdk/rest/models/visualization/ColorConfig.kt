package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defines a color config used for color selection of a [Column] or [ScoreCard].
 *
 * @property sourceType The [ColorConfigType] used for color selection.
 * @property palette The palette of this config.
 */
data class ColorConfig(
    @SerializedName("type")
    val sourceType: ColorConfigType,
    @SerializedName("palette") val palette: String?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    // The enum travels by its Kotlin name, not its serialized name; renaming a constant breaks
    // reading parcels written earlier.
    writeString(sourceType.name)
    writeString(palette)
  }

  companion object CREATOR : Parcelable.Creator<ColorConfig> {
    /**
     * valueOf throws for a name no constant has, and the non-null assertion throws if the string
     * is null.
     */
    override fun createFromParcel(source: Parcel) = ColorConfig(
        sourceType = ColorConfigType.valueOf(source.readString()!!),
        palette = source.readString()
    )
    override fun newArray(size: Int) = arrayOfNulls<ColorConfig>(size)
  }
}
