/*
 * Wraps a Location so it can travel in an Android Parcel. CREATOR rebuilds a Location through
 * read, and writeToParcel sends one through write. Each top-level call starts with a fresh
 * IdentityCollection, so repeated identities are only recognised within one parcel. A Location
 * with address "X" and coordinates 1.5, 2.5 is written as its identity key, then "X", then 1, 1.5
 * and 2.5.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel adapter for Location: the address, then a presence flag and the coordinates. The field
 * order must stay identical in read and write.
 */
public class Location$$Parcelable implements Parcelable, ParcelWrapper<Location> {

    private final Location location;

    public Location$$Parcelable(Location location) {
        this.location = location;
    }

    @Override
    public Location getParcel() {
        return location;
    }

    public static final Parcelable.Creator<Location$$Parcelable> CREATOR = new Parcelable.Creator<Location$$Parcelable>() {
        @Override
        public Location$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per parcel means identity keys from other parcels never
            // resolve here.
            return new Location$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$$Parcelable[] newArray(int size) {
            return new Location$$Parcelable[size];
        }
    };

    /**
     * The leading int is an identity: -1 for null, a known one returns the location already read.
     */
    public static Location read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity is one whose object is still being built, so seeing it again
            // means an object refers back to itself and reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Location) identityMap.get(identity);
        }
        // The new Location is registered under a reserved slot before its fields are read; at the
        // end it is stored under the parcel's identity, so later occurrences of that identity
        // return this same instance.
        int reservedIdentity = identityMap.reserve();
        Location location = new Location();
        identityMap.put(reservedIdentity, location);
        location.address = parcel.readString();
        // Only the value 1 means two coordinate doubles follow; write emits -1 for none, and
        // anything other than 1 leaves coordinates null.
        if (parcel.readInt() == 1) {
            Location.Coordinates coordinates = new Location.Coordinates();
            coordinates.latitude = parcel.readDouble();
            coordinates.longitude = parcel.readDouble();
            location.coordinates = coordinates;
        }
        identityMap.put(identity, location);
        return location;
    }

    public static void write(Location location, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this location was already written into the parcel; only its
        // key goes out, and read then returns the instance it built earlier.
        int key = identityMap.getKey(location);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // Registers the location, gets a new key and writes that key as the identity that read
        // consumes first.
        parcel.writeInt(identityMap.put(location));
        parcel.writeString(location.address);
        if (location.coordinates == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(location.coordinates.latitude);
            parcel.writeDouble(location.coordinates.longitude);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(location, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are carried.
        return 0;
    }
}
