/*
 * Flattens a CampaignVideoSGVModel into an Android Parcel and rebuilds it from one, so the model
 * can be passed where a Parcelable is needed. writeToParcel and CREATOR.createFromParcel each
 * start a fresh IdentityCollection and then call the static write and read. The Margin wrapper's
 * read and write receive that same context for the nested margin. write emits an int key and then
 * the fields in a fixed order, and read consumes them in exactly that order, so the two sequences
 * must change together. Within one context, an object written before is sent as its key alone and
 * read back as the earlier instance.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.sgv.params.`Margin$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.ParcelerRuntimeException

/**
 * Holds the model to parcel. It may be constructed with null, but writeToParcel needs a value.
 */
class `CampaignVideoSGVModel$$Parcelable`(private val campaignVideoSGVModel: CampaignVideoSGVModel?) : Parcelable, ParcelWrapper<CampaignVideoSGVModel> {

    override fun getParcel(): CampaignVideoSGVModel? {
        return campaignVideoSGVModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The non-null assertion throws NullPointerException when the wrapper holds null. The new
        // identity table means repeated objects are detected only within this one write.
        write(campaignVideoSGVModel!!, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`CampaignVideoSGVModel$$Parcelable`> = object : Parcelable.Creator<`CampaignVideoSGVModel$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `CampaignVideoSGVModel$$Parcelable` {
                return `CampaignVideoSGVModel$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`CampaignVideoSGVModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): CampaignVideoSGVModel {
            val parcelId = parcel.readInt()
            // A known key means the writer emitted only a back-reference to an object that was
            // already read.
            if (context.containsKey(parcelId)) {
                // A reserved key has no finished object behind it yet, so the reference cannot be
                // resolved and reading stops with an exception.
                if (context.isReserved(parcelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return context.get(parcelId) as CampaignVideoSGVModel
            } else {
                // The empty instance is registered under a freshly reserved key before any field
                // is read, so nested reads that refer back to it find the object rather than a
                // reserved slot.
                val newParcelId = context.reserve()
                val instance = CampaignVideoSGVModel()
                context.put(newParcelId, instance)
                val subtitleCellId = parcel.readString()
                // These three values are written first and set by field name through InjectionUtil
                // rather than through properties, so the strings must match the model's declared
                // field names.
                InjectionUtil.setField(CampaignVideoSGVModel::class.java, instance, "subtitleCellId", subtitleCellId)
                val titleCellId = parcel.readString()
                InjectionUtil.setField(CampaignVideoSGVModel::class.java, instance, "titleCellId", titleCellId)
                val cellId = parcel.readString()
                InjectionUtil.setField(CampaignVideoSGVModel::class.java, instance, "cellId", cellId)
                var borderColor = parcel.readString()
                instance.borderColor = borderColor
                // The margin is read with this same context and consumes its own key and fields
                // from the current position in the stream.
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
                // Also maps the key that came from the parcel to the finished instance, so later
                // back-references to that key resolve to it.
                context.put(parcelId, instance)
                return instance
            }
        }

        @JvmStatic
        fun write(instance: CampaignVideoSGVModel, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // getKey returns -1 for an object not yet written with this context. For example,
            // writing the same model twice with one context emits the full record the first time
            // and only its key the second time.
            val cacheId = context.getKey(instance)
            if (cacheId != -1) {
                parcel.writeInt(cacheId)
            } else {
                val id = context.put(instance)
                parcel.writeInt(id)
                // From here the order must mirror read exactly. Swapping two lines shifts every
                // later value, for example so that a string is read where an int was written.
                parcel.writeString(InjectionUtil.getField(String::class.java, CampaignVideoSGVModel::class.java, instance, "subtitleCellId"))
                parcel.writeString(InjectionUtil.getField(String::class.java, CampaignVideoSGVModel::class.java, instance, "titleCellId"))
                parcel.writeString(InjectionUtil.getField(String::class.java, CampaignVideoSGVModel::class.java, instance, "cellId"))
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
