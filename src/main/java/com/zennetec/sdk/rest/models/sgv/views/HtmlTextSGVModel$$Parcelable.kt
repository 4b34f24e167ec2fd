/*
 * Flattens an HtmlTextSGVModel into an Android Parcel and rebuilds it, so the model can be passed
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel each start a new IdentityCollection
 * and delegate to the static write and read, and the Font and Margin wrappers share that context.
 * The record holds an identity key, the render mode stored as an enum name, and then the text and
 * base fields. read consumes them in exactly the order write emits them. An object already written
 * in the same context is sent as its key alone.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.params.`Font$$Parcelable`
import com.zennetec.sdk.rest.models.sgv.params.`Margin$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.ParcelerRuntimeException

/**
 * Holds the model to parcel. It may be constructed with null, but writeToParcel needs a value.
 */
class `HtmlTextSGVModel$$Parcelable`(private val htmlTextSGVModel: HtmlTextSGVModel?) : Parcelable, ParcelWrapper<HtmlTextSGVModel> {

    override fun getParcel(): HtmlTextSGVModel? {
        return htmlTextSGVModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The non-null assertion throws NullPointerException when the wrapper holds null.
        write(htmlTextSGVModel!!, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`HtmlTextSGVModel$$Parcelable`> = object : Parcelable.Creator<`HtmlTextSGVModel$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `HtmlTextSGVModel$$Parcelable` {
                return `HtmlTextSGVModel$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`HtmlTextSGVModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): HtmlTextSGVModel {
            val parcelId = parcel.readInt()
            // A known key is a back-reference to an object already read. A key that is only
            // reserved has no finished object yet, so reading stops.
            if (context.containsKey(parcelId)) {
                if (context.isReserved(parcelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return context.get(parcelId) as HtmlTextSGVModel
            } else {
                // Registering the empty instance before reading its fields lets nested reads that
                // point back to it receive this object.
                val newParcelId = context.reserve()
                val instance = HtmlTextSGVModel()
                context.put(newParcelId, instance)
                // The enum is sent as its name, and a null name restores null. valueOf throws
                // IllegalArgumentException for a name that matches no constant, such as one
                // renamed after the parcel was written.
                val renderTypeName = parcel.readString()
                val renderType = if (renderTypeName == null) null else {
                    HtmlTextSGVModel.RenderType.valueOf(renderTypeName)
                }
                InjectionUtil.setField(HtmlTextSGVModel::class.java, instance, "renderType", renderType)
                var typography = parcel.readString()
                instance.typography = typography
                var textAlignment = parcel.readString()
                instance.textAlignment = textAlignment
                // Loads the icon class named in the parcel with this class's loader; a null icon
                // stays null.
                var icon = parcel.readParcelable<IconModel?>(`HtmlTextSGVModel$$Parcelable`::class.java.classLoader)
                instance.icon = icon
                var maxLines = parcel.readInt()
                instance.maxLines = maxLines
                var text = parcel.readString()
                instance.text = text
                var cellId = parcel.readString()
                instance.cellId = cellId
                var textColor = parcel.readString()
                instance.textColor = textColor
                // Font and Margin read with the shared context, consuming their records in place.
                var font = `Font$$Parcelable`.read(parcel, context)
                instance.font = font
                var borderColor = parcel.readString()
                instance.borderColor = borderColor
                var margin = `Margin$$Parcelable`.read(parcel, context)
                instance.margin = margin
                var borderWidth = parcel.readInt()
                instance.borderWidth = borderWidth
                var width = parcel.readDouble()
                instance.width = width
                var id = parcel.readString()
                instance.id = id
                var type = parcel.readString()
                instance.type = type
                var backgrounColor = parcel.readString()
                instance.backgrounColor = backgrounColor
                var cornerRadius = parcel.readInt()
                instance.cornerRadius = cornerRadius
                var height = parcel.readDouble()
                instance.height = height
                // Only 1 decodes as true; write emits 1 or 0.
                var isHidden = parcel.readInt() == 1
                instance.isHidden = isHidden
                // Maps the key read from the parcel to the finished instance, so later
                // back-references resolve to it.
                context.put(parcelId, instance)
                return instance
            }
        }

        @JvmStatic
        fun write(instance: HtmlTextSGVModel, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // -1 means this context has not written the object yet. Any other value is written as
            // a back-reference only.
            val cacheId = context.getKey(instance)
            if (cacheId != -1) {
                parcel.writeInt(cacheId)
            } else {
                val id = context.put(instance)
                parcel.writeInt(id)
                // The value is read through the field named renderType, not through the property
                // getter. An unset mode is therefore written as null rather than RichText, and
                // after reading, the getter supplies RichText again.
                val renderType = InjectionUtil.getField(HtmlTextSGVModel.RenderType::class.java, HtmlTextSGVModel::class.java, instance, "renderType")
                parcel.writeString(if (renderType == null) null else renderType.name)
                parcel.writeString(instance.typography)
                parcel.writeString(instance.textAlignment)
                parcel.writeParcelable(instance.icon, flags)
                parcel.writeInt(instance.maxLines)
                parcel.writeString(instance.text)
                parcel.writeString(instance.cellId)
                parcel.writeString(instance.textColor)
                `Font$$Parcelable`.write(instance.font, parcel, flags, context)
                parcel.writeString(instance.borderColor)
                `Margin$$Parcelable`.write(instance.margin, parcel, flags, context)
                parcel.writeInt(instance.borderWidth)
                parcel.writeDouble(instance.width)
                parcel.writeString(instance.id)
                parcel.writeString(instance.type)
                parcel.writeString(instance.backgrounColor)
                parcel.writeInt(instance.cornerRadius)
                parcel.writeDouble(instance.height)
                parcel.writeInt(if (instance.isHidden) 1 else 0)
            }
        }
    }
}
