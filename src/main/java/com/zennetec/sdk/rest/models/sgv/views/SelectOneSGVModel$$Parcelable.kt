/*
 * Moves a SelectOneSGVModel through an Android Parcel and wraps it as a Parcelable. writeToParcel
 * and CREATOR each start a new IdentityCollection and call the static write and read. Those
 * methods handle an int instance id followed by every field in one fixed order. Font and Margin go
 * through their own read and write with the shared collection. contextMenu and icon use the
 * platform writeParcelable and readParcelable and stay outside that collection.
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

class `SelectOneSGVModel$$Parcelable`: Parcelable, ParcelWrapper<SelectOneSGVModel> {

    /**
     * Holds the model as given or as rebuilt by read. getParcel hands back this reference.
     */
    private var selectOneSGVModel: SelectOneSGVModel

    override fun getParcel(): SelectOneSGVModel {
        return selectOneSGVModel
    }

    constructor(selectOneSGVModel: SelectOneSGVModel) {
        this.selectOneSGVModel = selectOneSGVModel
    }

    override fun describeContents() = 0

    /**
     * A new IdentityCollection per parcel scopes instance ids to this one write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        write(selectOneSGVModel, dest, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SelectOneSGVModel$$Parcelable`> =
            object : Parcelable.Creator<`SelectOneSGVModel$$Parcelable`> {
                // Decoding uses a collection of its own, so stream ids are matched only against
                // objects from this parcel.
                override fun createFromParcel(parcel: Parcel) =
                    `SelectOneSGVModel$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int) = arrayOfNulls<`SelectOneSGVModel$$Parcelable`>(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): SelectOneSGVModel {
            // write put this id before the fields. If it is already in the collection, the same
            // instance appeared earlier in this parcel.
            val selectOneSGVModelParcelableId = parcel.readInt()
            // Instance already known: reuse it, unless it is still being built
            if (context.containsKey(selectOneSGVModelParcelableId)) {
                return if (context.isReserved(selectOneSGVModelParcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    context.get(selectOneSGVModelParcelableId) as SelectOneSGVModel
                }
            }

            // The blank model is stored under a reserved key before its fields are read, so the
            // Font and Margin reads below run with it already present.
            val tempId = context.reserve()
            val selectOneSGVModel =
                SelectOneSGVModel()
            context.put(tempId, selectOneSGVModel)

            // contextMenu and icon are rebuilt by the platform Parcelable mechanism using this
            // class's loader. The IdentityCollection does not deduplicate them, and a null written
            // by write reads back as null.
            selectOneSGVModel.contextMenu =
                parcel.readParcelable<ContextMenuSGVModel>(
                    `SelectOneSGVModel$$Parcelable`::class.java.classLoader
                )
            // Reads follow exactly the order write emits. Any field change must be made in both
            // methods together, or every later value lands in the wrong property.
            selectOneSGVModel.isDisabled = parcel.readInt() == 1
            selectOneSGVModel.renderType = parcel.readString()
            selectOneSGVModel.alignment = parcel.readString()
            selectOneSGVModel.typography = parcel.readString()
            selectOneSGVModel.textAlignment = parcel.readString()
            selectOneSGVModel.icon =
                parcel.readParcelable<IconModel>(`SelectOneSGVModel$$Parcelable`::class.java.classLoader)
            selectOneSGVModel.maxLines = parcel.readInt()
            selectOneSGVModel.text = parcel.readString()
            selectOneSGVModel.cellId = parcel.readString()
            selectOneSGVModel.textColor = parcel.readString()
            // Font and Margin take the shared context, so an instance already seen in this parcel
            // is returned instead of rebuilt.
            selectOneSGVModel.font = `Font$$Parcelable`.read(parcel, context)
            selectOneSGVModel.borderColor = parcel.readString()
            selectOneSGVModel.margin = `Margin$$Parcelable`.read(parcel, context)
            selectOneSGVModel.borderWidth = parcel.readInt()
            selectOneSGVModel.width = parcel.readDouble()
            selectOneSGVModel.id = parcel.readString()
            selectOneSGVModel.type = parcel.readString()
            selectOneSGVModel.backgrounColor = parcel.readString()
            selectOneSGVModel.cornerRadius = parcel.readInt()
            selectOneSGVModel.height = parcel.readDouble()
            // Only the int 1 yields true, matching the 1 or 0 that write stores.
            selectOneSGVModel.isHidden = parcel.readInt() == 1

            // Storing the model under the stream's id lets later occurrences of that id resolve to
            // this object.
            context.put(selectOneSGVModelParcelableId, selectOneSGVModel)
            return selectOneSGVModel
        }

        @JvmStatic
        fun write(input: SelectOneSGVModel, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // A result of -1 means this object has not yet been written into the current
            // collection.
            val selectOneSGVModelParcelableId = context.getKey(input)
            // Instance already written: only its id is stored
            if (selectOneSGVModelParcelableId != -1) {
                parcel.writeInt(selectOneSGVModelParcelableId)
                return
            }

            // The new id goes out before any field. A second write of the same object in this
            // parcel then emits only that id.
            val tempId = context.put(input)
            parcel.writeInt(tempId)

            // writeParcelable records the object's class and contents, or a null marker, and
            // readParcelable in read reverses it.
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
            // Font is written inline with the shared context, at the same position where read
            // expects it.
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
