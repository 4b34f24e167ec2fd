/*
 * Serializes DeeplinkProperties, whose only field is a set of strings, into a Parcel and rebuilds
 * it. After the identity int, the set is stored as a length prefix followed by its strings, and -1
 * stands for a null set. read reverses this into a new HashSet, and the IdentityCollection lets a
 * shared instance come back as the same object.
 */
package com.zennetec.sdk.properties;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$DeeplinkProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties> {



    private com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties deeplinkProperties;
    /**
     * Each top-level read starts with an empty IdentityCollection, so identities only resolve
     * within one parcel.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable>() {

        public com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$DeeplinkProperties$$Parcelable[size];
        }

    };

    public ServerProperties$DeeplinkProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties properties) {
        deeplinkProperties = properties;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new context per standalone write matches the new context that the CREATOR uses for
        // reading.
        write(deeplinkProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties properties, android.os.Parcel parcel, int flags, IdentityCollection context) {
        // -1 from getKey means the instance has not been written yet; otherwise just its identity
        // is written and the set is skipped.
        int identity = context.getKey(properties);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        int newIdentity = context.put(properties);
        parcel.writeInt(newIdentity);
        // A null set is written as length -1, which read turns back into null, so null and empty
        // stay distinct: an empty set writes 0 and reads back as an empty HashSet.
        if (properties.whitelistedApps == null) {
            parcel.writeInt(-1);

        } else {
            // Length first, then the elements, e.g. a set holding two strings writes 2 followed by
            // two string entries; the element order is whatever the set's iterator yields.
            parcel.writeInt(properties.whitelistedApps.size());
            for (String object : properties.whitelistedApps) {
                parcel.writeString(object);
            }

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties getParcel() {
        return deeplinkProperties;
    }

    public static com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties read(android.os.Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties) context.get(identity);
        }
        com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties properties;
        int i = context.reserve();
        properties = new com.zennetec.sdk.properties.ServerProperties.DeeplinkProperties();
        context.put(i, properties);
        java.util.Set<String> set;
        // Any negative length restores null; a length of 0 gives an empty set.
        int size = parcel.readInt();
        if (size < 0) {
            set = null;
        } else {
            // The set is rebuilt as a HashSet sized to the count, whatever Set implementation was
            // written, so iteration order after a round trip can differ.
            set = new java.util.HashSet<String>(size);
            for (int index = 0; index < size; index++) {
                String string;
                // Reads exactly size strings; a null element written by writeString comes back as
                // null.
                string = parcel.readString();
                set.add(string);
            }
        }
        properties.whitelistedApps = set;
        // Registers the completed instance under the parcel's identity so that later
        // back-references return it.
        context.put(identity, properties);
        return properties;
    }

}
