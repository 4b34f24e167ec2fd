/*
 * Describes an icon as font, colors, glyph value and shape, loaded from JSON by Gson. It derives
 * variants without changing the original, since colorfulIcon and removeBackground each work on a
 * data-class copy. Companion helpers give default icons and map favorite icon codes to type names.
 * The model is Parcelable, with writeToParcel and CREATOR handling the six strings and then an
 * optional type in the same order.
 */
package com.zennetec.sdk.rest.models.general

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.upload2.ViewUtils
import com.google.gson.annotations.SerializedName

/**
 * The set of properties that define what an icon should look like.
 *
 */
data class IconModel(
    @SerializedName("FontName")
    var fontName: String? = null,

    @SerializedName("FontColor")
    var fontColor: String? = null,

    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,

    @SerializedName("Value")
    var value: String? = null,

    @SerializedName("Shape")
    var shape: String? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("Type")
    private var type: IconType? = IconType.FONT
): Parcelable {
    /**
     * Callers get FONT whenever the stored type is null, for example when the JSON gives a null
     * Type.
     */
    fun getType(): IconType {
        return type ?: IconType.FONT
    }

    /// create a copy of the icon model
    fun duplicate (): IconModel {
        return this.copy()
    }

    /// when you have a non-colored icon, providing an optional
    /// backgroundColor can make it colored, this method will generate
    /// a colorful icon model that has the given fontColor as the icon
    /// color, and the fontColor with an alpha of 43 as the background color
    fun colorfulIcon (): IconModel {
        val dupe = this.duplicate()

        // The font color's RGB is kept and its alpha is replaced with BG_ALPHA. For example, a
        // fontColor of #FF0000 gives argb(43, 255, 0, 0), which formats as #2BFF0000. The
        // background is computed before the null defaults below are filled in, so a missing
        // fontColor relies on the fallback passed here.
        val unsafeColor = ViewUtils.parseColor(dupe.fontColor, Color.parseColor("#474759"))
        val color = Color.argb(
            BG_ALPHA,
            Color.red(unsafeColor),
            Color.green(unsafeColor),
            Color.blue(unsafeColor)
        )
        dupe.backgroundColor = "#%08X".format(color)

        // Only missing fields are filled, and values already present in the copy are kept.
        if (dupe.fontName == null) dupe.fontName = "IcoMoon-Free"
        if (dupe.fontColor == null) dupe.fontColor = "#474759"
        if (dupe.value == null) dupe.value = "e900"
        if (dupe.shape == null) dupe.shape = "Circle"

        return dupe
    }

    fun isEmpty (): Boolean {
            // name and type are not checked, so an icon that has only a name still counts as
            // empty.
            return fontColor == null && backgroundColor == null && value == null && fontName == null && shape == null
    }

    /// Return a transparent version of the IconModel
    fun removeBackground (): IconModel {
        // Without a glyph value the whole default icon is used, so every other field of this icon
        // is dropped.
        val dupe = if (this.value != null) this.duplicate() else defaultIcon()
        dupe.backgroundColor = "#00FFFFFF"
        dupe.shape = null
        return dupe
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fontName)
        dest.writeString(fontColor)
        dest.writeString(backgroundColor)
        dest.writeString(value)
        dest.writeString(shape)
        dest.writeString(name)
        // A 0 or 1 flag comes before the enum name so that a null type survives the round trip.
        // CREATOR reads the name back with IconType.valueOf, which throws if the written name is
        // no longer a constant.
        if (type == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(type!!.name)
        }
    }

    companion object {
        const val BG_ALPHA_FAVORITES: Int = 38

        /**
         * The alpha level to use when colorful icons are generated
         */
        const val BG_ALPHA: Int = 43

        /**
         * Icon code of the "List" favorite type
         */
        const val LIST_ICON: String = "E90F"

        @JvmStatic
        fun defaultIcon(): IconModel {
            return IconModel("IcoMoon-Free", "#474759", "#00FFFFFF", "e900", null, null)
        }

        @JvmStatic
        fun legacyDefaultIcon(): IconModel {
            return IconModel("IcoMoon-Free", "#474759", "#474759", "e900", null, null)
        }

        fun removeBackgroundOrDefault(iconModel: IconModel?): IconModel {
            // A null input gives defaultIcon, which already has the transparent background.
            return iconModel?.removeBackground() ?: defaultIcon()
        }

        fun getFavoriteType(value: String?): String {
            // Matching is exact and case-sensitive against upper-case codes, and null or any
            // unlisted code falls back to List.
            return when (value) {
                LIST_ICON -> {
                    "List"
                }

                "F279" -> {
                    "Map"
                }

                "E910" -> {
                    "TimeSheet"
                }

                "F073" -> {
                    "Calendar"
                }

                "F080" -> {
                    "Chart"
                }

                "F15C" -> {
                    "Form"
                }

                "F2D0" -> {
                    "Web"
                }

                else -> {
                    "List"
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IconModel> = object : Parcelable.Creator<IconModel> {
            override fun createFromParcel(source: Parcel): IconModel {
                return IconModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else IconType.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<IconModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
