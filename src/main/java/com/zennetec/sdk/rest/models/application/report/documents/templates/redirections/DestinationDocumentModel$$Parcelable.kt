package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections

import android.os.Parcel
import android.os.Parcelable
import app.upload2.JsonParcelSerializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil as b
import org.parceler.ParcelWrapper as e_2
import org.parceler.ParcelerRuntimeException

/**
 * Wraps a DestinationDocumentModel for Parcel transport; the wrapped value may be null.
 */
open class `DestinationDocumentModel$$Parcelable`(private val destinationDocumentModel: DestinationDocumentModel?) : Parcelable, e_2<DestinationDocumentModel> {

    override fun getParcel(): DestinationDocumentModel? {
        return destinationDocumentModel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DestinationDocumentModel$$Parcelable`> = object : Parcelable.Creator<`DestinationDocumentModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `DestinationDocumentModel$$Parcelable` {
                return `DestinationDocumentModel$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`DestinationDocumentModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, parcelContext: a_2): DestinationDocumentModel? {
            // Every record starts with an identity int, so an object reached twice is written once
            // and later read back by reference.
            val assignedIdentity = parcel.readInt()
            // The instance was already read earlier from this parcel
            if (parcelContext.a(assignedIdentity)) {
                // A known identity whose instance is still being built means a cycle that cannot
                // be resolved here.
                if (parcelContext.d(assignedIdentity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return parcelContext.b(assignedIdentity) as DestinationDocumentModel?
            }
            // The instance is registered under a reserved identity before its fields are read, so
            // nested references back to it can be detected.
            val reservedIdentity = parcelContext.g()
            val instance = DestinationDocumentModel()
            parcelContext.f(reservedIdentity, instance)
            // Fields are read in the exact order write() emits them: itemId, document, context.
            // Changing one side alone corrupts the stream.
            b.c(DestinationDocumentModel::class.java, instance, "itemId", parcel.readString())
            b.c(DestinationDocumentModel::class.java,
                    instance,
                    "fullDocumentNetworkModel",
                    parcel.readParcelable(`DestinationDocumentModel$$Parcelable`::class.java.classLoader))
            var jsonUtil = JsonParcelSerializer()
            b.c(DestinationDocumentModel::class.java, instance, "context", jsonUtil.fromParcel(parcel))
            // Re-registering under the identity from the stream lets later references to that
            // identity resolve to this instance.
            parcelContext.f(assignedIdentity, instance)
            return instance
        }

        @JvmStatic
        fun write(parcelable: DestinationDocumentModel?, parcel: Parcel, flags: Int, parcelContext: a_2) {
            // -1 marks an object not yet written in this context; any other value is a
            // back-reference and only the int is written.
            val assignedIdentity = parcelContext.c(parcelable)
            if (assignedIdentity != -1) {
                parcel.writeInt(assignedIdentity)
                return
            }
            parcel.writeInt(parcelContext.e(parcelable))
            parcel.writeString(b.b(String::class.java, DestinationDocumentModel::class.java, parcelable, "itemId"))
            parcel.writeParcelable(b.b(FullDocumentNetworkModel::class.java,
                    DestinationDocumentModel::class.java,
                    parcelable,
                    "fullDocumentNetworkModel"),
                    flags)
            var jsonUtil = JsonParcelSerializer()
            jsonUtil.writeJson(b.b(JsonElement::class.java, DestinationDocumentModel::class.java, parcelable, "context"), parcel)
        }
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh identity context, so sharing is only tracked within
        // one parcel.
        write(destinationDocumentModel, parcel, flags, a_2())
    }
}
