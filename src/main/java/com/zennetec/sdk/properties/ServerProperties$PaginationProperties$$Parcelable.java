/*
 * Converts a ServerProperties.PaginationProperties to and from an Android Parcel as an identity
 * key followed by two ints, initialWindowSize then windowSize. The static write and read share an
 * IdentityCollection, so an instance met again under one context is written as its key alone and
 * read back as the same object. writeToParcel and CREATOR open a fresh context for each top-level
 * call.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$PaginationProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.PaginationProperties> {
    private ServerProperties.PaginationProperties paginationProperties$$0;

    /**
     * Android finds this through the static name CREATOR; createFromParcel wraps whatever read
     * builds.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ServerProperties$PaginationProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$PaginationProperties$$Parcelable>() {
        @Override
        public ServerProperties$PaginationProperties$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ServerProperties$PaginationProperties$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ServerProperties$PaginationProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$PaginationProperties$$Parcelable[size];
        }
    };

    public ServerProperties$PaginationProperties$$Parcelable(ServerProperties.PaginationProperties paginationProperties$$2) {
        paginationProperties$$0 = paginationProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(paginationProperties$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * A first sighting writes a new key from put and then both sizes, while a repeat writes only
     * the earlier key. For example, one instance written twice in a context produces key, size,
     * size, then the same key again.
     */
    public static void write(ServerProperties.PaginationProperties paginationProperties$$1, Parcel parcel$$2, int flags, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1.getKey(paginationProperties$$1);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(parcelContext$$1.put(paginationProperties$$1));
            // Both sizes are written unchanged, so zero or negative values round-trip as they are.
            parcel$$2.writeInt(paginationProperties$$1.initialWindowSize);
            parcel$$2.writeInt(paginationProperties$$1.windowSize);
        }
    }

    /**
     * Mirrors write: a known key returns the earlier instance, a reserved key throws, and a new
     * object is registered before its sizes are read.
     */
    public static ServerProperties.PaginationProperties read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int id$$1 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(id$$1)) {
            if (parcelContext$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.PaginationProperties) parcelContext$$2.get(id$$1);
        }
        int reservation$$0 = parcelContext$$2.reserve();
        ServerProperties.PaginationProperties paginationProperties$$3 = new ServerProperties.PaginationProperties();
        parcelContext$$2.put(reservation$$0, paginationProperties$$3);
        // These two reads must stay in write's order, or the two sizes come back swapped.
        paginationProperties$$3.initialWindowSize = parcel$$3.readInt();
        paginationProperties$$3.windowSize = parcel$$3.readInt();
        parcelContext$$2.put(id$$1, paginationProperties$$3);
        return paginationProperties$$3;
    }

    /**
     * Returns the wrapped instance unchanged.
     */
    @Override
    public ServerProperties.PaginationProperties getParcel() {
        return paginationProperties$$0;
    }
}
