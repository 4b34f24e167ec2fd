/*
 * Lets a DestinationDocumentModel travel through an Android Parcel by reading and writing its
 * three fields by reflection through InjectionUtil. The static write and read share one layout: an
 * identity int, then itemId, the nested FullDocumentNetworkModel, and context through
 * JsonParcelSerializer. writeToParcel and CREATOR each start a fresh IdentityCollection. Within
 * one pass, an instance seen again is written as its identity int alone and is read back as the
 * same object.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections

import android.os.Parcel
import android.os.Parcelable
import app.upload2.JsonParcelSerializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `DestinationDocumentModel$$Parcelable`(private val destinationDocumentModel: DestinationDocumentModel?) : Parcelable, ParcelWrapper<DestinationDocumentModel> {

    override fun getParcel(): DestinationDocumentModel? {
        return destinationDocumentModel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DestinationDocumentModel$$Parcelable`> = object : Parcelable.Creator<`DestinationDocumentModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `DestinationDocumentModel$$Parcelable` {
                // Each unparcel gets its own IdentityCollection, so shared-instance tracking spans
                // only this one read.
                return `DestinationDocumentModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`DestinationDocumentModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, parcelContext: IdentityCollection): DestinationDocumentModel? {
            val assignedIdentity = parcel.readInt()
            // The instance was already read earlier from this parcel
            if (parcelContext.containsKey(assignedIdentity)) {
                // A reserved identity means the object is still being built further up the call
                // chain and is referenced again, so there is no finished instance to return.
                if (parcelContext.isReserved(assignedIdentity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return parcelContext.get(assignedIdentity) as DestinationDocumentModel?
            }
            val reservedIdentity = parcelContext.reserve()
            val instance = DestinationDocumentModel()
            // Registered under the reserved key before any field is read, so nested reads can tell
            // this instance is in progress.
            parcelContext.put(reservedIdentity, instance)
            // Fields must be read in the order write emits them: itemId, fullDocumentNetworkModel,
            // context. setField works by reflection, so it also fills fullDocumentNetworkModel
            // despite its private setter.
            InjectionUtil.setField(DestinationDocumentModel::class.java, instance, "itemId", parcel.readString())
            InjectionUtil.setField(DestinationDocumentModel::class.java,
                    instance,
                    "fullDocumentNetworkModel",
                    parcel.readParcelable(`DestinationDocumentModel$$Parcelable`::class.java.classLoader))
            var jsonUtil = JsonParcelSerializer()
            InjectionUtil.setField(DestinationDocumentModel::class.java, instance, "context", jsonUtil.fromParcel(parcel))
            // Stores the finished instance under the identity from the parcel, so later references
            // in this pass return it.
            parcelContext.put(assignedIdentity, instance)
            return instance
        }

        @JvmStatic
        fun write(parcelable: DestinationDocumentModel?, parcel: Parcel, flags: Int, parcelContext: IdentityCollection) {
            // -1 means this instance has not yet been written in this pass.
            val assignedIdentity = parcelContext.getKey(parcelable)
            if (assignedIdentity != -1) {
                parcel.writeInt(assignedIdentity)
                return
            }
            // The new identity is written before the fields, so read can register the instance
            // before filling it.
            parcel.writeInt(parcelContext.put(parcelable))
            parcel.writeString(InjectionUtil.getField(String::class.java, DestinationDocumentModel::class.java, parcelable, "itemId"))
            parcel.writeParcelable(InjectionUtil.getField(FullDocumentNetworkModel::class.java,
                    DestinationDocumentModel::class.java,
                    parcelable,
                    "fullDocumentNetworkModel"),
                    flags)
            var jsonUtil = JsonParcelSerializer()
            jsonUtil.writeJson(InjectionUtil.getField(JsonElement::class.java, DestinationDocumentModel::class.java, parcelable, "context"), parcel)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(destinationDocumentModel, parcel, flags, IdentityCollection())
    }
}
