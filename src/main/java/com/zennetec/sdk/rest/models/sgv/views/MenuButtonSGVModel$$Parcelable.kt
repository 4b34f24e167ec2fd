/*
 * Converts a MenuButtonSGVModel to and from an Android Parcel and wraps it so it can travel as a
 * Parcelable. writeToParcel and CREATOR each open a new IdentityCollection and pass it to the
 * static write and read. Those two methods handle an int instance id first, then the same fields
 * in the same fixed order. Margin goes through its own read and write with that same collection,
 * so a Margin object repeated within one parcel is stored once and restored as one object.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.sgv.params.`Margin$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `MenuButtonSGVModel$$Parcelable`: Parcelable, ParcelWrapper<MenuButtonSGVModel> {

    /**
     * The model passed in or rebuilt by read. getParcel returns this same reference.
     */
    private var menuButtonSGVModel: MenuButtonSGVModel

    override fun getParcel(): MenuButtonSGVModel {
        return menuButtonSGVModel
    }

    constructor(menuButtonSGVModel: MenuButtonSGVModel) {
        this.menuButtonSGVModel = menuButtonSGVModel
    }

    /**
     * Nothing written here needs special content flags, so the bitmask is zero.
     */
    override fun describeContents() = 0

    /**
     * Each top-level write starts a fresh IdentityCollection context, so shared instances are only
     * deduplicated within one parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        write(menuButtonSGVModel, dest, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MenuButtonSGVModel$$Parcelable`> =
            object : Parcelable.Creator<`MenuButtonSGVModel$$Parcelable`> {
                // Decoding opens its own collection, so ids in the stream resolve only against
                // objects read from this same parcel.
                override fun createFromParcel(parcel: Parcel) =
                    `MenuButtonSGVModel$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int) = arrayOfNulls<`MenuButtonSGVModel$$Parcelable`>(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): MenuButtonSGVModel {
            // The first int is the instance id that write placed ahead of the fields.
            val menuButtonSGVModelParcelableId = parcel.readInt()
            // Instance already known: reuse it, unless it is still being built
            if (context.containsKey(menuButtonSGVModelParcelableId)) {
                return if (context.isReserved(menuButtonSGVModelParcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    context.get(menuButtonSGVModelParcelableId) as MenuButtonSGVModel
                }
            }

            // The empty model comes from the no-arg constructor and is stored under a reserved key
            // before any field is read. The nested Margin read below then shares a collection that
            // already holds it.
            val tempId = context.reserve()
            val menuButtonSGVModel =
                MenuButtonSGVModel()
            context.put(tempId, menuButtonSGVModel)

            // cellId is a private field, set by reflection
            InjectionUtil.setField(
                MenuButtonSGVModel::class.java,
                menuButtonSGVModel,
                "cellId",
                parcel.readString()
            )
            // Each read must mirror the write at the same position in write. Adding, dropping or
            // moving a field on one side only shifts every later value into the wrong property.
            menuButtonSGVModel.borderColor = parcel.readString()
            // Margin shares the collection, so a Margin id already seen in this parcel returns
            // that same object.
            menuButtonSGVModel.margin = `Margin$$Parcelable`.read(parcel, context)
            menuButtonSGVModel.borderWidth = parcel.readInt()
            menuButtonSGVModel.width = parcel.readDouble()
            menuButtonSGVModel.id = parcel.readString()
            menuButtonSGVModel.type = parcel.readString()
            menuButtonSGVModel.backgrounColor = parcel.readString()
            menuButtonSGVModel.cornerRadius = parcel.readInt()
            menuButtonSGVModel.height = parcel.readDouble()
            // Only the int 1 reads as true. write stores true as 1 and false as 0.
            menuButtonSGVModel.isHidden = parcel.readInt() == 1

            // The finished model is also stored under the id from the stream, so later occurrences
            // of that id return this instance.
            context.put(menuButtonSGVModelParcelableId, menuButtonSGVModel)
            return menuButtonSGVModel
        }

        @JvmStatic
        fun write(input: MenuButtonSGVModel, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // getKey returns -1 for an object not yet put into this collection.
            val menuButtonSGVModelParcelableId = context.getKey(input)
            // Instance already written: only its id is stored
            if (menuButtonSGVModelParcelableId != -1) {
                parcel.writeInt(menuButtonSGVModelParcelableId)
                return
            }

            // put assigns a new id, and that id is written before the fields so read can register
            // the instance. If the first object written gets id n, any later write of the same
            // object emits only n.
            val tempId = context.put(input)
            parcel.writeInt(tempId)

            // cellId is private, so it is fetched by reflection using its field name. Renaming
            // that field fails only at run time, not at compile time.
            parcel.writeString(
                InjectionUtil.getField(
                    kotlin.String::class.java,
                    MenuButtonSGVModel::class.java,
                    input,
                    "cellId"
                )
            )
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
