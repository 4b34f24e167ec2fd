/*
 * Converts a SystemOperationActionModel to and from a Parcel, and wraps it wherever a Parcelable
 * is expected. write and read must handle the same fields in the same order; changing only one
 * side corrupts every field after the change. A fresh IdentityCollection for each top-level parcel
 * maps objects to ids, so an instance met twice is written in full once and afterwards only as its
 * id. writeToParcel drives write, and CREATOR drives read.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.actions.OfflineScript
import com.zennetec.sdk.rest.responces.AppScopeInfo

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.ParcelerRuntimeException

class `SystemOperationActionModel$$Parcelable`(private var systemOperationActionModel: SystemOperationActionModel): Parcelable,
  ParcelWrapper<SystemOperationActionModel> {
  override fun getParcel(): SystemOperationActionModel {
    return systemOperationActionModel
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    write(systemOperationActionModel, dest, flags, IdentityCollection())
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmStatic
    fun read(input: Parcel, target: IdentityCollection): SystemOperationActionModel {
      // The first int is the identity id written by write; a repeated id means this instance was
      // already read in this parcel.
      val parcelableId: Int = input.readInt()
      if (target.containsKey(parcelableId)) {
        if (target.isReserved(parcelableId)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        } else {
          return target.get(parcelableId) as SystemOperationActionModel
        }
      } else {
        // reserve an id before filling the instance so nested references resolve to it
        val reservedId = target.reserve()
        val instance = SystemOperationActionModel()
        target.put(reservedId, instance)
        // The property is a constructor val, so it is set by reflection through its field name;
        // renaming the property without updating this string breaks reading.
        InjectionUtil.setField(
          SystemOperationActionModel::class.java, instance, "systemOperationModel", input.readParcelable<SystemOperationModel>(
            `SystemOperationActionModel$$Parcelable`::class.java.classLoader
          )
        )
        // Booleans travel as ints: 1 reads as true and any other value reads as false.
        instance.refreshParameterScreenAfterAction = input.readInt() == 1
        instance.buttonContext = input.readParcelable<ButtonContext>(
          `SystemOperationActionModel$$Parcelable`::class.java.classLoader
        )
        instance.name = input.readString()
        // A size of -1 restores a null list and 0 an empty list, while 2 reads exactly two script
        // parcelables.
        val collectionSize: Int = input.readInt()
        val offlineScripts: ArrayList<OfflineScript?>?
        if (collectionSize < 0) {
          offlineScripts = null
        } else {
          offlineScripts = ArrayList(collectionSize)
          for (i in 0 until collectionSize) {
            offlineScripts.add(
              input.readParcelable<OfflineScript>(
                `SystemOperationActionModel$$Parcelable`::class.java.classLoader
              )
            )
          }
        }

        instance.offlineScripts = offlineScripts
        instance.appScopeInfo = input.readParcelable<AppScopeInfo>(
          `SystemOperationActionModel$$Parcelable`::class.java.classLoader
        )
        instance.isAvailableOffline = input.readInt() == 1
        instance.id = input.readString()
        // The type travels as its enum name; null stays null, and an unknown name makes valueOf
        // throw IllegalArgumentException.
        val typeName: String? = input.readString()
        instance.type = if (typeName != null) ActionType.valueOf(typeName) else null
        instance.hiddenAttachmentSources = input.readString()
        // The instance is registered under the stream id only after every field has been read.
        target.put(parcelableId, instance)
        return instance
      }
    }

    @JvmStatic
    fun write(input: SystemOperationActionModel, output: Parcel, _flags: Int, identity: IdentityCollection) {
      // getKey returns -1 for an object not yet seen in this parcel; an object already seen is
      // written as its id alone, which read then resolves from its cache.
      val parcelableId: Int = identity.getKey(input)
      if (parcelableId != -1) {
        output.writeInt(parcelableId)
      } else {
        output.writeInt(identity.put(input))
        // This must use the same reflective field name as read, because the property has no
        // setter.
        output.writeParcelable(
          InjectionUtil.getField(
            SystemOperationModel::class.java, SystemOperationActionModel::class.java, input, "systemOperationModel"
          ), _flags
        )
        output.writeInt(if (input.refreshParameterScreenAfterAction) 1 else 0)
        output.writeParcelable(input.buttonContext, _flags)
        output.writeString(input.name)
        val offlineScripts = input.offlineScripts
        if (offlineScripts == null) {
          // -1 marks a null list, which keeps it distinct from an empty list written as size 0.
          output.writeInt(-1)
        } else {
          output.writeInt(offlineScripts.size)
          for (script in offlineScripts) {
            output.writeParcelable(script, _flags)
          }
        }

        output.writeParcelable(input.appScopeInfo, _flags)
        output.writeInt(if (input.isAvailableOffline) 1 else 0)
        output.writeString(input.id)
        output.writeString(input.type?.name)
        output.writeString(input.hiddenAttachmentSources)
      }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<`SystemOperationActionModel$$Parcelable`> = object : Parcelable.Creator<`SystemOperationActionModel$$Parcelable`> {
      override fun createFromParcel(parcel: Parcel): `SystemOperationActionModel$$Parcelable` {
        return `SystemOperationActionModel$$Parcelable`(read(parcel, IdentityCollection()))
      }

      override fun newArray(size: Int): Array<`SystemOperationActionModel$$Parcelable`?> {
        return arrayOfNulls(size)
      }
    }
  }
}
