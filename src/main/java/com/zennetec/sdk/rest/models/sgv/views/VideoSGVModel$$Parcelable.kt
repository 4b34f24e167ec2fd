/*
 * Reads and writes a VideoSGVModel through an Android Parcel and wraps it as a Parcelable.
 * writeToParcel and CREATOR each begin a new IdentityCollection and delegate to the static write
 * and read. Those methods share one layout: an int instance id, the private cellId taken by
 * reflection, then the remaining fields. Margin is handled by its own read and write with the same
 * collection.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.sgv.params.`Margin$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `VideoSGVModel$$Parcelable`: Parcelable, ParcelWrapper<VideoSGVModel> {

    /**
     * The wrapped model. getParcel gives back this reference.
     */
    private var videoSGVModel: VideoSGVModel

    override fun getParcel(): VideoSGVModel {
        return videoSGVModel
    }

    constructor(videoSGVModel: VideoSGVModel) {
        this.videoSGVModel = videoSGVModel
    }

    override fun describeContents() = 0

    /**
     * The new IdentityCollection limits instance dedup to this one parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        write(videoSGVModel, dest, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`VideoSGVModel$$Parcelable`> =
            object : Parcelable.Creator<`VideoSGVModel$$Parcelable`> {
                // The decoder's own collection limits id lookups to objects from this parcel.
                override fun createFromParcel(parcel: Parcel) =
                    `VideoSGVModel$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int) = arrayOfNulls<`VideoSGVModel$$Parcelable`>(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): VideoSGVModel {
            // This is the instance id that write emitted ahead of the fields.
            val videoSGVModelParcelableId = parcel.readInt()
            // Instance already known: reuse it, unless it is still being built
            if (context.containsKey(videoSGVModelParcelableId)) {
                return if (context.isReserved(videoSGVModelParcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    context.get(videoSGVModelParcelableId) as VideoSGVModel
                }
            }

            // The empty model is stored under a reserved key before its fields are read. The
            // Margin read below then runs with it already registered.
            val tempId = context.reserve()
            val videoSGVModel =
                VideoSGVModel()
            context.put(tempId, videoSGVModel)

            // cellId is a private field, set by reflection
            InjectionUtil.setField(
                VideoSGVModel::class.java,
                videoSGVModel,
                "cellId",
                parcel.readString()
            )
            // Every read must line up with the write at the same position in write, or all later
            // values are misassigned.
            videoSGVModel.borderColor = parcel.readString()
            videoSGVModel.margin = `Margin$$Parcelable`.read(parcel, context)
            videoSGVModel.borderWidth = parcel.readInt()
            videoSGVModel.width = parcel.readDouble()
            videoSGVModel.id = parcel.readString()
            videoSGVModel.type = parcel.readString()
            videoSGVModel.backgrounColor = parcel.readString()
            videoSGVModel.cornerRadius = parcel.readInt()
            videoSGVModel.height = parcel.readDouble()
            // Only 1 reads as true, matching the 1 or 0 written for isHidden.
            videoSGVModel.isHidden = parcel.readInt() == 1

            // Storing the model under the stream's id lets later references to it return this
            // instance.
            context.put(videoSGVModelParcelableId, videoSGVModel)
            return videoSGVModel
        }

        @JvmStatic
        fun write(input: VideoSGVModel, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // getKey yields -1 when the object has not yet been written into this collection.
            val videoSGVModelParcelableId = context.getKey(input)
            // Instance already written: only its id is stored
            if (videoSGVModelParcelableId != -1) {
                parcel.writeInt(videoSGVModelParcelableId)
                return
            }

            // The assigned id is written before the fields. A repeat write of this object emits
            // only that id.
            val tempId = context.put(input)
            parcel.writeInt(tempId)

            // cellId is private and is read by reflection through its field name, so renaming it
            // fails only at run time.
            parcel.writeString(
                InjectionUtil.getField(
                    kotlin.String::class.java,
                    VideoSGVModel::class.java,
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
