/*
 * Writes the single debugging flag of ClientScriptingProperties to a Parcel as an int and reads it
 * back. It is called on its own through the CREATOR and writeToParcel, or by the ServerProperties
 * wrapper with a shared IdentityCollection, so repeated references collapse to one identity
 * number.
 */
package com.zennetec.sdk.properties;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$ClientScriptingProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties> {



    private com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties clientScriptingProperties;
    /**
     * Each top-level read begins with an empty IdentityCollection, so identities are only
     * meaningful within one parcel.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable>() {

        public com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$ClientScriptingProperties$$Parcelable[size];
        }

    };

    public ServerProperties$ClientScriptingProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties properties) {
        clientScriptingProperties = properties;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The fresh context here matches the fresh one that CREATOR uses, keeping the writer's and
        // reader's numbering in step.
        write(clientScriptingProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties properties, android.os.Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this instance has not been written in this context; otherwise only its earlier
        // identity is emitted and the flag is skipped.
        int identity = context.getKey(properties);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        int newIdentity = context.put(properties);
        parcel.writeInt(newIdentity);
        // The boolean travels as an int: true becomes 1 and false becomes 0.
        parcel.writeInt(properties.veldaVexDebuggingEnabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties getParcel() {
        return clientScriptingProperties;
    }

    public static com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties read(android.os.Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A known identity returns the shared instance; a reserved but unfilled entry means a loop
        // during construction, and reading aborts.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties) context.get(identity);
        }
        com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties properties;
        // The empty instance is registered before its field is read, so the context already holds
        // it if the same identity comes up again.
        int i = context.reserve();
        properties = new com.zennetec.sdk.properties.ServerProperties.ClientScriptingProperties();
        context.put(i, properties);
        // Only 1 decodes as true, so 0 or any other stored int yields false.
        properties.veldaVexDebuggingEnabled = parcel.readInt() == 1;
        // Stores the finished instance under the identity read from the parcel, so back-references
        // to that number resolve to it.
        context.put(identity, properties);
        return properties;
    }

}
