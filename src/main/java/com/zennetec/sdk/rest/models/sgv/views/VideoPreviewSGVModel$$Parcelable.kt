/*
 * Carries a VideoPreviewSGVModel across an Android Parcel and wraps it as a Parcelable.
 * writeToParcel and CREATOR each start an IdentityCollection and hand it to the static write and
 * read. Those methods exchange an int instance id and then the fields in one fixed order. The
 * private videoUrl and cellId are reached by reflection through their field names. Margin is
 * nested through its own read and write on the same collection.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.sgv.params.`Margin$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `VideoPreviewSGVModel$$Parcelable`: Parcelable, ParcelWrapper<VideoPreviewSGVModel> {

    /**
     * The wrapped model, returned as this reference by getParcel.
     */
    private var videoPreviewSGVModel: VideoPreviewSGVModel

    override fun getParcel(): VideoPreviewSGVModel {
        return videoPreviewSGVModel
    }

    constructor(videoPreviewSGVModel: VideoPreviewSGVModel) {
        this.videoPreviewSGVModel = videoPreviewSGVModel
    }

    override fun describeContents() = 0

    /**
     * A fresh IdentityCollection per call means ids written here have meaning only within this
     * parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        write(videoPreviewSGVModel, dest, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`VideoPreviewSGVModel$$Parcelable`> =
            object : Parcelable.Creator<`VideoPreviewSGVModel$$Parcelable`> {
                // Decoding starts its own collection, so stream ids resolve only against objects
                // from this parcel.
                override fun createFromParcel(parcel: Parcel) =
                    `VideoPreviewSGVModel$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int) = arrayOfNulls<`VideoPreviewSGVModel$$Parcelable`>(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): VideoPreviewSGVModel {
            // The id read first is the one write placed before the fields.
            val videoPreviewSGVModelParcelableId = parcel.readInt()
            // Instance already known: reuse it, unless it is still being built
            if (context.containsKey(videoPreviewSGVModelParcelableId)) {
                return if (context.isReserved(videoPreviewSGVModelParcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    context.get(videoPreviewSGVModelParcelableId) as VideoPreviewSGVModel
                }
            }

            // The empty model is stored under a reserved key before any field is read, so the
            // nested Margin read shares a collection that already holds it.
            val tempId = context.reserve()
            val videoPreviewSGVModel =
                VideoPreviewSGVModel()
            context.put(tempId, videoPreviewSGVModel)

            // videoUrl and cellId are private fields, set by reflection
            InjectionUtil.setField(
                VideoPreviewSGVModel::class.java,
                videoPreviewSGVModel,
                "videoUrl",
                parcel.readString()
            )
            // cellId comes second because write emits videoUrl first. Both are plain strings read
            // in sequence, so swapping the order on one side silently swaps their values.
            InjectionUtil.setField(
                VideoPreviewSGVModel::class.java,
                videoPreviewSGVModel,
                "cellId",
                parcel.readString()
            )
            videoPreviewSGVModel.borderColor = parcel.readString()
            // Margin decodes with the shared context, so an id seen earlier in this parcel returns
            // the existing Margin.
            videoPreviewSGVModel.margin = `Margin$$Parcelable`.read(parcel, context)
            videoPreviewSGVModel.borderWidth = parcel.readInt()
            videoPreviewSGVModel.width = parcel.readDouble()
            videoPreviewSGVModel.id = parcel.readString()
            videoPreviewSGVModel.type = parcel.readString()
            videoPreviewSGVModel.backgrounColor = parcel.readString()
            videoPreviewSGVModel.cornerRadius = parcel.readInt()
            videoPreviewSGVModel.height = parcel.readDouble()
            // Only the int 1 is true, matching the 1 or 0 that write stores.
            videoPreviewSGVModel.isHidden = parcel.readInt() == 1

            // Registering the model under the stream's id makes later occurrences of that id
            // return it.
            context.put(videoPreviewSGVModelParcelableId, videoPreviewSGVModel)
            return videoPreviewSGVModel
        }

        @JvmStatic
        fun write(input: VideoPreviewSGVModel, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // A value of -1 means this object is not yet in the current collection.
            val videoPreviewSGVModelParcelableId = context.getKey(input)
            // Instance already written: only its id is stored
            if (videoPreviewSGVModelParcelableId != -1) {
                parcel.writeInt(videoPreviewSGVModelParcelableId)
                return
            }

            // The new id precedes the fields. Writing the same object again in this parcel emits
            // only this id.
            val tempId = context.put(input)
            parcel.writeInt(tempId)

            // videoUrl and cellId are private, so both are fetched by field name through
            // reflection. A rename breaks this at run time rather than at compile time.
            parcel.writeString(
                InjectionUtil.getField(
                    kotlin.String::class.java,
                    VideoPreviewSGVModel::class.java,
                    input,
                    "videoUrl"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    kotlin.String::class.java,
                    VideoPreviewSGVModel::class.java,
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
