/*
 * Parcels a LocationParamValue.Location as an identity id followed by its latitude and longitude
 * strings. The static write and read are the entry points LocationParamValue's wrapper uses with
 * its own context. writeToParcel and createFromParcel wrap a single Location with a fresh context.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LocationParamValue$Location$$Parcelable implements Parcelable, ParcelWrapper<LocationParamValue.Location> {

    /**
     * The wrapped location; getParcel returns it.
     */
    private LocationParamValue.Location location$$0;

    public LocationParamValue$Location$$Parcelable(LocationParamValue.Location location$$2) {
        location$$0 = location$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(location$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(LocationParamValue.Location location$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        int identity$$0 = parcelContext$$0.getKey(location$$1);
        // -1 marks a location not yet written in this context; any other key is written alone and
        // resolved by read to the earlier instance.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(parcelContext$$0.put(location$$1));
            // Latitude goes before longitude here, the reverse of the constructor's argument
            // order, and read must follow the same order.
            parcel$$1.writeString(location$$1.latitude);
            parcel$$1.writeString(location$$1.longitude);
        }
    }

    public static final Parcelable.Creator<LocationParamValue$Location$$Parcelable> CREATOR = new Creator<LocationParamValue$Location$$Parcelable>() {

        @Override
        public LocationParamValue$Location$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new LocationParamValue$Location$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public LocationParamValue$Location$$Parcelable[] newArray(int size) {
            return new LocationParamValue$Location$$Parcelable[size];
        }
    };

    public static LocationParamValue.Location read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A known id returns the earlier instance, and a reserved id is rejected as an instance
        // loop.
        if (parcelContext$$1.containsKey(identity$$1)) {
            if (parcelContext$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (LocationParamValue.Location) parcelContext$$1.get(identity$$1);
        }
        // The blank instance is registered before its strings are read.
        int nextId$$0 = parcelContext$$1.reserve();
        LocationParamValue.Location location$$3 = new LocationParamValue.Location();

        parcelContext$$1.put(nextId$$0, location$$3);
        // Reads latitude first to match write.
        location$$3.latitude = parcel$$3.readString();
        location$$3.longitude = parcel$$3.readString();
        // Stores the finished instance under the stream's id for any later back-reference.
        parcelContext$$1.put(identity$$1, location$$3);
        return location$$3;
    }

    @Override
    public LocationParamValue.Location getParcel() {
        return location$$0;
    }
}
