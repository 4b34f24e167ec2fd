/*
 * Writes a ContextualOperationActionModel into an Android Parcel and reads it back, using
 * Parceler's ParcelWrapper contract. write and read must handle fields in exactly the same order:
 * instance id, contextualOperationModel, refresh flag, buttonContext, name, offline scripts,
 * appScopeInfo, offline flag, id, type name, then hiddenAttachmentSources. An IdentityCollection
 * shared across one write or read maps instances to integer ids. Because of that, a model reached
 * twice is written once and comes back as the same object. CREATOR rebuilds the wrapper by calling
 * read with a fresh collection.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.actions.OfflineScript
import com.zennetec.sdk.rest.responces.AppScopeInfo
import java.util.ArrayList
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

@Suppress("DEPRECATION")
open class `ContextualOperationActionModel$$Parcelable`(private val parcel: ContextualOperationActionModel?) : Parcelable, ParcelWrapper<ContextualOperationActionModel> {

    /**
     * This may be null when a null model was wrapped.
     */
    override fun getParcel(): ContextualOperationActionModel? = parcel

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a new IdentityCollection, so repeated instances are detected
        // only within this one parcel.
        write(this.parcel, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ContextualOperationActionModel$$Parcelable`?> =
            object : Parcelable.Creator<`ContextualOperationActionModel$$Parcelable`?> {
                override fun createFromParcel(parcel: Parcel) =
                    `ContextualOperationActionModel$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int) = arrayOfNulls<`ContextualOperationActionModel$$Parcelable`?>(size)
            }

        @JvmStatic
        fun write(instance: ContextualOperationActionModel?, dest: Parcel, flags: Int, context: IdentityCollection) {
            // an instance already written is referenced only by its id
            val beanId = context.getKey(instance)
            if (beanId != -1) {
                dest.writeInt(beanId)
                return
            }
            val id = context.put(instance)
            dest.writeInt(id)
            // contextualOperationModel is a constructor val with no setter, so both sides reach it
            // by field name through InjectionUtil. Renaming the property breaks this line and the
            // matching setField in read.
            dest.writeParcelable(InjectionUtil.getField(ContextualOperationModel::class.java, ContextualOperationActionModel::class.java, instance, "contextualOperationModel"), flags)
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            dest.writeInt(if (instance!!.refreshParameterScreenAfterAction) 1 else 0)
            dest.writeParcelable(instance.buttonContext, flags)
            dest.writeString(instance.name)
            val offlineScripts = instance.offlineScripts
            if (offlineScripts == null) {
                // -1 marks a null list, while an empty list is written as 0. For example, two
                // scripts are written as 2 followed by two parcelables, and read turns any
                // negative count back into null.
                dest.writeInt(-1)
            } else {
                dest.writeInt(offlineScripts.size)
                for (offlineScript in offlineScripts) {
                    dest.writeParcelable(offlineScript, flags)
                }
            }
            dest.writeParcelable(instance.appScopeInfo, flags)
            dest.writeInt(if (instance.isAvailableOffline) 1 else 0)
            dest.writeString(instance.id)
            // The enum is sent by its name and restored with ActionType.valueOf. If a constant is
            // renamed, a parcel written with the old name throws IllegalArgumentException when
            // read.
            dest.writeString(if (instance.type == null) null else instance.type!!.name)
            dest.writeString(instance.hiddenAttachmentSources)
        }


        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): ContextualOperationActionModel? {
            val beanId = parcel.readInt()
            if (context.containsKey(beanId)) {
                // the id refers to an instance that was already read
                if (context.isReserved(beanId)) {
                    // A reserved id belongs to an instance whose read has not finished, so the
                    // code throws instead of returning a partly built object.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return context.get(beanId) as ContextualOperationActionModel?
                }
            } else {
                // The new instance is registered under a reserved key before any nested
                // parcelables are read. It is stored under the parcel's id only after every field
                // has been read.
                val beanClassId = context.reserve()
                val _instance = ContextualOperationActionModel()
                context.put(beanClassId, _instance)
                // All nested parcelables are loaded with this wrapper's class loader.
                InjectionUtil.setField(ContextualOperationActionModel::class.java, _instance, "contextualOperationModel", parcel.readParcelable(
                    `ContextualOperationActionModel$$Parcelable`::class.java.classLoader))
                _instance.refreshParameterScreenAfterAction = if (parcel.readInt() == 1) true else false
                _instance.buttonContext = parcel.readParcelable(
                    `ContextualOperationActionModel$$Parcelable`::class.java.classLoader)
                _instance.name = parcel.readString()
                val _offlineScriptsLength = parcel.readInt()
                val _offlineScriptsCollection: MutableList<OfflineScript?>?
                if (_offlineScriptsLength < 0) {
                    _offlineScriptsCollection = null
                } else {
                    _offlineScriptsCollection = ArrayList(_offlineScriptsLength)
                    for (i in 0 until _offlineScriptsLength) {
                        _offlineScriptsCollection.add(parcel.readParcelable(
                            `ContextualOperationActionModel$$Parcelable`::class.java.classLoader) as OfflineScript?)
                    }
                }
                _instance.offlineScripts = _offlineScriptsCollection
                _instance.appScopeInfo = parcel.readParcelable(
                    `ContextualOperationActionModel$$Parcelable`::class.java.classLoader)
                _instance.isAvailableOffline = if (parcel.readInt() == 1) true else false
                _instance.id = parcel.readString()
                val `tmpType` = parcel.readString()
                _instance.type = if ((`tmpType` == null)) null else ActionType.valueOf(`tmpType`)
                _instance.hiddenAttachmentSources = parcel.readString()
                // Later occurrences of this id in the same parcel resolve to this object instead
                // of a new copy.
                context.put(beanId, _instance)
                return _instance
            }
        }

    }
}
