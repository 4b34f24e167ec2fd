/*
 * Moves CustomMapProperties, whose only serialized field is the showSettings flag, into and out of
 * a Parcel. The object is preceded by an identity number that the IdentityCollection uses, so when
 * the ServerProperties wrapper passes its shared context, a second reference to the same instance
 * is written as that number alone.
 */
package com.zennetec.sdk.properties;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$CustomMapProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.CustomMapProperties> {



    private com.zennetec.sdk.properties.ServerProperties.CustomMapProperties customMapProperties;
    /**
     * Android uses this to rebuild the wrapper; the read gets its own empty IdentityCollection, so
     * numbering starts over for each parcel.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable>() {

        public com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$CustomMapProperties$$Parcelable[size];
        }

    };

    public ServerProperties$CustomMapProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.CustomMapProperties properties) {
        customMapProperties = properties;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Standalone writes start a new context, mirroring the new one created by the CREATOR on
        // the reading side.
        write(customMapProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.CustomMapProperties properties, android.os.Parcel parcel, int flags, IdentityCollection context) {
        // When getKey returns an existing number, the instance was already written in this
        // context, so the flag is not repeated.
        int identity = context.getKey(properties);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns and returns the next identity; the same number must precede the fields so
        // that read can register the object under it.
        int newIdentity = context.put(properties);
        parcel.writeInt(newIdentity);
        // Encodes true as 1 and false as 0.
        parcel.writeInt(properties.showSettings ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.CustomMapProperties getParcel() {
        return customMapProperties;
    }

    public static com.zennetec.sdk.properties.ServerProperties.CustomMapProperties read(android.os.Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A seen identity returns the same instance, which keeps shared references shared; a
        // reserved entry signals an instance loop and throws.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.properties.ServerProperties.CustomMapProperties) context.get(identity);
        }
        com.zennetec.sdk.properties.ServerProperties.CustomMapProperties properties;
        // Reserving and filling a slot before reading the field keeps the context's numbering in
        // step with the order in which the writer assigned identities.
        int i = context.reserve();
        properties = new com.zennetec.sdk.properties.ServerProperties.CustomMapProperties();
        context.put(i, properties);
        // Only the int 1 reads back as true.
        properties.showSettings = parcel.readInt() == 1;
        context.put(identity, properties);
        return properties;
    }

}
