/*
 * Converts a ServerProperties.NassProperties to and from an Android Parcel; its one field,
 * isNassLlmEnabled, is stored as an int. The static write and read put an IdentityCollection key
 * ahead of the field, so an instance repeated under one context is written once and restored as
 * the same object. writeToParcel and CREATOR start a fresh context for each top-level call.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$NassProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.NassProperties> {
    private ServerProperties.NassProperties nassProperties$$0;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ServerProperties$NassProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$NassProperties$$Parcelable>() {
        @Override
        public ServerProperties$NassProperties$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ServerProperties$NassProperties$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ServerProperties$NassProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$NassProperties$$Parcelable[size];
        }
    };

    public ServerProperties$NassProperties$$Parcelable(ServerProperties.NassProperties nassProperties$$2) {
        nassProperties$$0 = nassProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(nassProperties$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * For a first sighting, the key is followed by a single int (1 for true, 0 for false); a
     * repeat writes only the key.
     */
    public static void write(ServerProperties.NassProperties nassProperties$$1, Parcel parcel$$2, int flags, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1.getKey(nassProperties$$1);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(parcelContext$$1.put(nassProperties$$1));
            parcel$$2.writeInt(nassProperties$$1.isNassLlmEnabled ? 1 : 0);
        }
    }

    /**
     * A key already in the context returns the earlier instance, or throws if that key is still
     * reserved, meaning the instance is still being built.
     */
    public static ServerProperties.NassProperties read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int id$$1 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(id$$1)) {
            if (parcelContext$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.NassProperties) parcelContext$$2.get(id$$1);
        }
        // Registering the object before reading its field lets nested reads resolve back to it.
        int reservation$$0 = parcelContext$$2.reserve();
        ServerProperties.NassProperties nassProperties$$3 = new ServerProperties.NassProperties();
        parcelContext$$2.put(reservation$$0, nassProperties$$3);
        // Only 1 reads as true; any other int gives false.
        nassProperties$$3.isNassLlmEnabled = parcel$$3.readInt() == 1;
        parcelContext$$2.put(id$$1, nassProperties$$3);
        return nassProperties$$3;
    }

    /**
     * Returns the wrapped instance unchanged.
     */
    @Override
    public ServerProperties.NassProperties getParcel() {
        return nassProperties$$0;
    }
}
