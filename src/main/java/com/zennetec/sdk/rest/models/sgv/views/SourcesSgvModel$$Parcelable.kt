/*
 * Serializes a SourcesSgvModel into an Android Parcel and back, and wraps it as a Parcelable. The
 * wrapper's writeToParcel and CREATOR each create a new IdentityCollection and delegate to the
 * static write and read. Both methods agree on one layout: an int instance id, then each field in
 * a fixed sequence. Font and Margin reuse the collection through their own read and write.
 * contextMenu and icon pass through the platform Parcelable calls instead.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.ContextMenuSGVModel
import com.zennetec.sdk.rest.models.sgv.params.`Font$$Parcelable`
import com.zennetec.sdk.rest.models.sgv.params.`Margin$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SourcesSgvModel$$Parcelable`: Parcelable, ParcelWrapper<SourcesSgvModel> {

    /**
     * The wrapped model. getParcel returns it unchanged, whether it was supplied by a caller or
     * decoded by read.
     */
    private var sourcesSgvModel: SourcesSgvModel

    override fun getParcel(): SourcesSgvModel {
        return sourcesSgvModel
    }

    constructor(sourcesSgvModel: SourcesSgvModel) {
        this.sourcesSgvModel = sourcesSgvModel
    }

    override fun describeContents() = 0

    /**
     * Instance ids are scoped to this one write by the fresh IdentityCollection.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        write(sourcesSgvModel, dest, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SourcesSgvModel$$Parcelable`> =
            object : Parcelable.Creator<`SourcesSgvModel$$Parcelable`> {
                // A new collection on the decoding side means stream ids refer only to objects
                // already read from this parcel.
                override fun createFromParcel(parcel: Parcel) =
                    `SourcesSgvModel$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int) = arrayOfNulls<`SourcesSgvModel$$Parcelable`>(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): SourcesSgvModel {
            // The leading int is the instance id that write emitted before the fields.
            val sourcesSgvModelParcelableId = parcel.readInt()
            // Instance already known: reuse it, unless it is still being built
            if (context.containsKey(sourcesSgvModelParcelableId)) {
                return if (context.isReserved(sourcesSgvModelParcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    context.get(sourcesSgvModelParcelableId) as SourcesSgvModel
                }
            }

            // The empty model is registered under a reserved key before any field is decoded, so
            // nested Font and Margin reads share a collection that already contains it.
            val tempId = context.reserve()
            val sourcesSgvModel =
                SourcesSgvModel()
            context.put(tempId, sourcesSgvModel)

            // Both contextMenu and icon are read through the platform mechanism with this class's
            // loader. They are not tracked by the IdentityCollection, and a null written earlier
            // reads back as null.
            sourcesSgvModel.contextMenu =
                parcel.readParcelable<ContextMenuSGVModel>(
                    `SourcesSgvModel$$Parcelable`::class.java.classLoader
                )
            // Every read from here on must match the write at the same position in write. A field
            // inserted or moved on one side only misreads all following values.
            sourcesSgvModel.isDisabled = parcel.readInt() == 1
            sourcesSgvModel.renderType = parcel.readString()
            sourcesSgvModel.alignment = parcel.readString()
            sourcesSgvModel.typography = parcel.readString()
            sourcesSgvModel.textAlignment = parcel.readString()
            sourcesSgvModel.icon =
                parcel.readParcelable<IconModel>(`SourcesSgvModel$$Parcelable`::class.java.classLoader)
            sourcesSgvModel.maxLines = parcel.readInt()
            sourcesSgvModel.text = parcel.readString()
            sourcesSgvModel.cellId = parcel.readString()
            sourcesSgvModel.textColor = parcel.readString()
            // Font and Margin decode with the shared context, so a repeated id returns the already
            // built object.
            sourcesSgvModel.font = `Font$$Parcelable`.read(parcel, context)
            sourcesSgvModel.borderColor = parcel.readString()
            sourcesSgvModel.margin = `Margin$$Parcelable`.read(parcel, context)
            sourcesSgvModel.borderWidth = parcel.readInt()
            sourcesSgvModel.width = parcel.readDouble()
            sourcesSgvModel.id = parcel.readString()
            sourcesSgvModel.type = parcel.readString()
            sourcesSgvModel.backgrounColor = parcel.readString()
            sourcesSgvModel.cornerRadius = parcel.readInt()
            sourcesSgvModel.height = parcel.readDouble()
            // Only 1 is taken as true, matching the 1 or 0 written for isHidden.
            sourcesSgvModel.isHidden = parcel.readInt() == 1

            // Placing the model under the stream's id lets later references to that id return this
            // same object.
            context.put(sourcesSgvModelParcelableId, sourcesSgvModel)
            return sourcesSgvModel
        }

        @JvmStatic
        fun write(input: SourcesSgvModel, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // getKey gives -1 when this object has not been written into the current collection.
            val sourcesSgvModelParcelableId = context.getKey(input)
            // Instance already written: only its id is stored
            if (sourcesSgvModelParcelableId != -1) {
                parcel.writeInt(sourcesSgvModelParcelableId)
                return
            }

            // The id assigned here precedes the fields in the stream. If this object is written
            // again in the same parcel, only this id is stored.
            val tempId = context.put(input)
            parcel.writeInt(tempId)

            // writeParcelable stores the object's class and data, or a null marker, for
            // readParcelable to reverse.
            parcel.writeParcelable(input.contextMenu, flags)
            parcel.writeInt(if (input.isDisabled) 1 else 0)
            parcel.writeString(input.renderType)
            parcel.writeString(input.alignment)
            parcel.writeString(input.typography)
            parcel.writeString(input.textAlignment)
            parcel.writeParcelable(input.icon, flags)
            parcel.writeInt(input.maxLines)
            parcel.writeString(input.text)
            parcel.writeString(input.cellId)
            parcel.writeString(input.textColor)
            // Font and Margin are written inline with the shared context, so a Font or Margin
            // already written in this parcel is stored as its id only.
            `Font$$Parcelable`.write(input.font, parcel, flags, context)
            parcel.writeString(input.borderColor)
            `Margin$$Parcelable`.write(input.margin, parcel, flags, context)
            parcel.writeInt(input.borderWidth)
            parcel.writeDouble(input.width)
            parcel.writeString(input.id)
            parcel.writeString(input.type)
            parcel.writeString(input.backgrounColor)
            parcel.writeInt(input.cornerRadius)
            parcel.writeDouble(input.height)
            parcel.writeInt(if (input.isHidden) 1 else 0)
        }
    }
}
