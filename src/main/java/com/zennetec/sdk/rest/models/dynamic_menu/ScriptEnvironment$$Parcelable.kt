/*
 * Lets a ScriptEnvironment travel through an Android Parcel by reading and writing its three
 * fields by reflection, with each instance tracked in an identity context. On write, an instance
 * already in the context is sent as just its integer key, so an object shared between several
 * owners is written once. On read, the first int is that key: a known key returns the cached
 * object, and an unknown one creates and fills a new instance. Fields must be read in exactly the
 * order they are written: scriptVariables, then scripts, then version.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import org.parceler.IdentityCollection as ParcelContext
import org.parceler.InjectionUtil as ParcelFields
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import app.upload2.JsonParcelSerializer

class `ScriptEnvironment$$Parcelable`(private val scriptEnvironment: ScriptEnvironment?) : Parcelable, ParcelWrapper<ScriptEnvironment> {
    override fun getParcel(): ScriptEnvironment? = scriptEnvironment

    override fun describeContents() = 0

    /**
     * A fresh context per call means shared instances are only merged within this one top-level
     * write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = `ScriptEnvironment$$Parcelable`.write(scriptEnvironment, dest, flags, ParcelContext())

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<`ScriptEnvironment$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ScriptEnvironment$$Parcelable` {
                return `ScriptEnvironment$$Parcelable`(read(source, ParcelContext()))
            }
            override fun newArray(size: Int): Array<`ScriptEnvironment$$Parcelable`?> = arrayOfNulls(size)
        }

        // Expects the parcel to be positioned at the key written by write.
        fun read(parcel: Parcel, context: ParcelContext): ScriptEnvironment? {
            val id = parcel.readInt()
            if (context.containsKey(id)) {
                // A key that is still only reserved here means the object it names is not finished
                // yet, so reading stops instead of returning a partial instance.
                if (context.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return context.get(id) as ScriptEnvironment?
            }
            // The new instance is registered under a reserved key before any field is read, and
            // under the parcel's own key only after all fields are filled.
            val refId = context.reserve()
            val environment = ScriptEnvironment()
            context.put(refId, environment)
            ParcelFields.setField(ScriptEnvironment::class.java, environment, "scriptVariables", JsonParcelSerializer().fromParcel(parcel))
            ParcelFields.setField(ScriptEnvironment::class.java, environment, "scripts", run {
                var scripts: MutableList<String?>? = null
                val size = parcel.readInt()
                // A size of -1 is write's marker for a null list, while 0 yields an empty list;
                // for example, 2 followed by "a" and "b" gives ["a", "b"].
                if (size < 0) {
                    scripts = null
                } else {
                    val list = ArrayList<String?>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readString())
                    }
                    scripts = list
                }
                scripts
            })
            ParcelFields.setField(ScriptEnvironment::class.java, environment, "version", parcel.readString())
            context.put(id, environment)
            return environment
        }

        fun write(environment: ScriptEnvironment?, dest: Parcel, flags: Int, context: ParcelContext) {
            // getKey gives -1 for an instance not yet written in this context.
            val id = context.getKey(environment)
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            // The key from put is written first, because read needs it before any field.
            dest.writeInt(context.put(environment))
            JsonParcelSerializer().writeJson(ParcelFields.getField(JsonElement::class.java, ScriptEnvironment::class.java, environment, "scriptVariables"), dest)
            // A null list is sent as size -1 with no elements, which read turns back into null.
            if (ParcelFields.getField(ParcelFields.GenericType<MutableList<String?>>(), ScriptEnvironment::class.java, environment, "scripts") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(ParcelFields.getField(ParcelFields.GenericType<MutableList<String?>>(), ScriptEnvironment::class.java, environment, "scripts")!!.size)
                for (i in ParcelFields.getField(ParcelFields.GenericType<MutableList<String?>>(), ScriptEnvironment::class.java, environment, "scripts")!!) {
                    dest.writeString(i)
                }
            }
            // Version goes last, matching the order read expects.
            dest.writeString(ParcelFields.getField(String::class.java, ScriptEnvironment::class.java, environment, "version"))
        }
    }
}
