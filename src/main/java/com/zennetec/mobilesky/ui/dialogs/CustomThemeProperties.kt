/*
 * Carries two optional button text colours through a Parcel, writing each as a presence flag
 * followed by the value only when it is set.
 */
package com.zennetec.mobilesky.ui.dialogs

import android.os.Parcel
import android.os.Parcelable

class CustomThemeProperties(
    val positiveButtonTextColour: Int? = null, /* The color of the positive button text */
    val negativeButtonTextColour: Int? = null /* The color of the negative button text */
    ): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters: createFromParcel reads the same flag/value pairs, positive first. Example:
     * positive null and negative 5 write 0, 1, 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(positiveButtonTextColour == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(positiveButtonTextColour)
        }

        if(negativeButtonTextColour == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(negativeButtonTextColour)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomThemeProperties> = ParcelableCreator()
    }

    class ParcelableCreator : Parcelable.Creator<CustomThemeProperties> {
        override fun createFromParcel(source: Parcel): CustomThemeProperties {
            return CustomThemeProperties(
                if(source.readInt() == 0) null else source.readInt(),
                if(source.readInt() == 0) null else source.readInt())
        }

        override fun newArray(size: Int): Array<CustomThemeProperties?> {
            return arrayOfNulls(size)
        }
    }
}
