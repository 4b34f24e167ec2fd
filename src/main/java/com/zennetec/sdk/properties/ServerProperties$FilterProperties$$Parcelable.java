/*
 * Writes FilterProperties, which carries only the serverExecutionEnabled flag, to a Parcel as an
 * identity int plus a 0/1 int, and reads it back. It is called standalone or by the
 * ServerProperties wrapper with a shared IdentityCollection, so an instance referenced twice is
 * written in full only once.
 */
package com.zennetec.sdk.properties;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$FilterProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.FilterProperties> {



    private com.zennetec.sdk.properties.ServerProperties.FilterProperties filterProperties;
    /**
     * Android's entry point for reading; it builds the wrapper around the object from read, using
     * an empty IdentityCollection for this parcel.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable>() {

        public com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$FilterProperties$$Parcelable[size];
        }

    };

    public ServerProperties$FilterProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.FilterProperties properties) {
        filterProperties = properties;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The standalone path uses its own context, which matches the reader's fresh one.
        write(filterProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.FilterProperties properties, android.os.Parcel parcel, int flags, IdentityCollection context) {
        // An identity other than -1 means this instance is already in the parcel, so only that
        // number is written and the flag is skipped.
        int identity = context.getKey(properties);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The number from put goes into the parcel so read can file the rebuilt instance under the
        // same identity.
        int newIdentity = context.put(properties);
        parcel.writeInt(newIdentity);
        // Booleans travel as ints: true writes 1 and false writes 0.
        parcel.writeInt(properties.serverExecutionEnabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.FilterProperties getParcel() {
        return filterProperties;
    }

    public static com.zennetec.sdk.properties.ServerProperties.FilterProperties read(android.os.Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A seen identity returns the shared instance; if the slot is merely reserved, the object
        // is still under construction, so reading aborts with an exception.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.properties.ServerProperties.FilterProperties) context.get(identity);
        }
        com.zennetec.sdk.properties.ServerProperties.FilterProperties properties;
        // The empty instance is put into the reserved slot before the flag is read, which keeps
        // the reader's slot numbering aligned with the writer's.
        int i = context.reserve();
        properties = new com.zennetec.sdk.properties.ServerProperties.FilterProperties();
        context.put(i, properties);
        // Any int other than 1 decodes as false.
        properties.serverExecutionEnabled = parcel.readInt() == 1;
        context.put(identity, properties);
        return properties;
    }

}
