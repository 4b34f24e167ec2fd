/*
 * Flattens an ExpandableTextSGVModel into an Android Parcel and rebuilds it, so the model can be
 * passed as a Parcelable. writeToParcel and CREATOR.createFromParcel each create a new
 * IdentityCollection and delegate to the static write and read. The nested Font and Margin
 * wrappers receive that same context, so an object repeated anywhere in one write is sent once and
 * then referred to by its int key. write lays out the record in a fixed order: the identity key,
 * the three expandable settings, and then the text and base fields. read takes values back in
 * exactly that order.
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
class `ExpandableTextSGVModel$$Parcelable`(private val expandableTextSGVModel: ExpandableTextSGVModel?) : Parcelable, ParcelWrapper<ExpandableTextSGVModel> {

    override fun getParcel(): ExpandableTextSGVModel? {
        return expandableTextSGVModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Throws NullPointerException when the wrapper holds null, because of the non-null
        // assertion.
        write(expandableTextSGVModel!!, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ExpandableTextSGVModel$$Parcelable`> = object : Parcelable.Creator<`ExpandableTextSGVModel$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `ExpandableTextSGVModel$$Parcelable` {
                return `ExpandableTextSGVModel$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ExpandableTextSGVModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): ExpandableTextSGVModel {
            val parcelId = parcel.readInt()
            // A known key marks a back-reference. A key that is still only reserved cannot be
            // resolved, so reading stops.
            if (context.containsKey(parcelId)) {
                if (context.isReserved(parcelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return context.get(parcelId) as ExpandableTextSGVModel
            } else {
                // The instance is registered before its fields are read, so nested reads that
                // point back to it get the same object.
                val newParcelId = context.reserve()
                val instance = ExpandableTextSGVModel()
                context.put(newParcelId, instance)
                // showMoreLabelTypography, showMoreLabelColor and collapsedMaxLines have private
                // setters, so they are assigned by field name through InjectionUtil.
                val showMoreLabelTypography = parcel.readString()
                InjectionUtil.setField(ExpandableTextSGVModel::class.java, instance, "showMoreLabelTypography", showMoreLabelTypography)
                val showMoreLabelColor = parcel.readString()
                InjectionUtil.setField(ExpandableTextSGVModel::class.java, instance, "showMoreLabelColor", showMoreLabelColor)
                // A negative marker stands for a null value
                var collapsedMaxLines: Int? = null
                // The first int is only a presence marker, and the value follows only when the
                // marker is non-negative. For example, 3 is stored as 1 then 3 and read back as 3,
                // while null is stored as -1 and the second read is skipped.
                if (parcel.readInt() >= 0) {
                    collapsedMaxLines = parcel.readInt()
                }
                InjectionUtil.setField(ExpandableTextSGVModel::class.java, instance, "collapsedMaxLines", collapsedMaxLines)
                var typography = parcel.readString()
                instance.typography = typography
                var textAlignment = parcel.readString()
                instance.textAlignment = textAlignment
                // readParcelable reads the class name that writeParcelable stored and loads that
                // class with this class's loader. A null icon comes back as null.
                var icon = parcel.readParcelable<IconModel?>(`ExpandableTextSGVModel$$Parcelable`::class.java.classLoader)
                instance.icon = icon
                var maxLines = parcel.readInt()
                instance.maxLines = maxLines
                var text = parcel.readString()
                instance.text = text
                var cellId = parcel.readString()
                instance.cellId = cellId
                var textColor = parcel.readString()
                instance.textColor = textColor
                // Font and Margin are read with the shared context and consume their records in
                // place, so they must stay in the same order as in write.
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
                // Also maps the key read from the parcel to the completed instance, so later
                // back-references resolve to it.
                context.put(parcelId, instance)
                return instance
            }
        }

        @JvmStatic
        fun write(instance: ExpandableTextSGVModel, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // A key other than -1 means this context already wrote the object, so only that key is
            // emitted.
            val cacheId = context.getKey(instance)
            if (cacheId != -1) {
                parcel.writeInt(cacheId)
            } else {
                val id = context.put(instance)
                parcel.writeInt(id)
                parcel.writeString(InjectionUtil.getField(String::class.java, ExpandableTextSGVModel::class.java, instance, "showMoreLabelTypography"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ExpandableTextSGVModel::class.java, instance, "showMoreLabelColor"))
                // Int::class.javaObjectType requests the boxed Integer type so that a null field
                // value can be detected. The field is fetched a second time to get the value.
                if (InjectionUtil.getField(Int::class.javaObjectType, ExpandableTextSGVModel::class.java, instance, "collapsedMaxLines") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, ExpandableTextSGVModel::class.java, instance, "collapsedMaxLines")!!)
                }
                parcel.writeString(instance.typography)
                parcel.writeString(instance.textAlignment)
                // writeParcelable stores the icon's class name and contents, and passes the
                // caller's flags through.
                parcel.writeParcelable(instance.icon, flags)
                parcel.writeInt(instance.maxLines)
                parcel.writeString(instance.text)
                parcel.writeString(instance.cellId)
                parcel.writeString(instance.textColor)
                // The nested writers share the context, so a Font or Margin object repeated within
                // one write is sent once and then as its key.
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
