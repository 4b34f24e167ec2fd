/*
 * Parcels a ScriptsLibrary by writing its key and then its three ScriptEnvironment fields through
 * ScriptEnvironment's wrapper, passing along the same context. Because the context is shared, an
 * environment referenced by more than one field is written in full only once. If mobileVeldaVex
 * and veldaVex point to the same object, the second write emits only that object's key, and
 * reading returns one object for both fields. Read and write must handle the fields in the same
 * order: mobileVeldaVex, veldaVex, mobileMisaLio.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as ParcelContext
import org.parceler.InjectionUtil as ParcelFields
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ScriptsLibrary$$Parcelable`(private val scriptsLibrary: ScriptsLibrary?) : Parcelable, ParcelWrapper<ScriptsLibrary> {
    override fun getParcel(): ScriptsLibrary? = scriptsLibrary

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = `ScriptsLibrary$$Parcelable`.write(scriptsLibrary, dest, flags, ParcelContext())

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<`ScriptsLibrary$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ScriptsLibrary$$Parcelable` {
                return `ScriptsLibrary$$Parcelable`(read(source, ParcelContext()))
            }
            override fun newArray(size: Int): Array<`ScriptsLibrary$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, context: ParcelContext): ScriptsLibrary? {
            val id = parcel.readInt()
            if (context.containsKey(id)) {
                if (context.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return context.get(id) as ScriptsLibrary?
            }
            val refId = context.reserve()
            val library = ScriptsLibrary()
            context.put(refId, library)
            // Each nested read consumes the parcel from where the previous one stopped, so this
            // order must match write's.
            ParcelFields.setField(ScriptsLibrary::class.java, library, "mobileVeldaVex", `ScriptEnvironment$$Parcelable`.read(parcel, context))
            ParcelFields.setField(ScriptsLibrary::class.java, library, "veldaVex", `ScriptEnvironment$$Parcelable`.read(parcel, context))
            ParcelFields.setField(ScriptsLibrary::class.java, library, "mobileMisaLio", `ScriptEnvironment$$Parcelable`.read(parcel, context))
            context.put(id, library)
            return library
        }

        @JvmStatic
        fun write(library: ScriptsLibrary?, dest: Parcel, flags: Int, context: ParcelContext) {
            val id = context.getKey(library)
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            dest.writeInt(context.put(library))
            // Each environment write may be a full entry or just a key, depending on whether that
            // instance was written earlier in this context.
            `ScriptEnvironment$$Parcelable`.write(ParcelFields.getField(ScriptEnvironment::class.java, ScriptsLibrary::class.java, library, "mobileVeldaVex"), dest, flags, context)
            `ScriptEnvironment$$Parcelable`.write(ParcelFields.getField(ScriptEnvironment::class.java, ScriptsLibrary::class.java, library, "veldaVex"), dest, flags, context)
            `ScriptEnvironment$$Parcelable`.write(ParcelFields.getField(ScriptEnvironment::class.java, ScriptsLibrary::class.java, library, "mobileMisaLio"), dest, flags, context)
        }
    }
}
