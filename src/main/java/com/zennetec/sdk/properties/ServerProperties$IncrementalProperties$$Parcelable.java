/*
 * Converts a ServerProperties.IncrementalProperties to and from an Android Parcel as two ints:
 * pollingIntervalInMinutes, then the offline flag as 1 or 0. The static write and read keep an
 * IdentityCollection, so an instance already seen under the same context is written as a key alone
 * and read back as the same object. Besides this class's own writeToParcel and CREATOR, the
 * OfflineProperties wrapper calls these static methods with its own context to nest this object
 * inside its parcel.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$IncrementalProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.IncrementalProperties> {
    private ServerProperties.IncrementalProperties incrementalProperties$$0;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ServerProperties$IncrementalProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$IncrementalProperties$$Parcelable>() {
        @Override
        public ServerProperties$IncrementalProperties$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ServerProperties$IncrementalProperties$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ServerProperties$IncrementalProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$IncrementalProperties$$Parcelable[size];
        }
    };

    public ServerProperties$IncrementalProperties$$Parcelable(ServerProperties.IncrementalProperties incrementalProperties$$2) {
        incrementalProperties$$0 = incrementalProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(incrementalProperties$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The first int is always the instance key, and only a first sighting is followed by the two
     * fields.
     */
    public static void write(ServerProperties.IncrementalProperties incrementalProperties$$1, Parcel parcel$$2, int flags, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1.getKey(incrementalProperties$$1);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(parcelContext$$1.put(incrementalProperties$$1));
            // The interval is written unchanged with no range check, so zero or negative values
            // round-trip as they are.
            parcel$$2.writeInt(incrementalProperties$$1.pollingIntervalInMinutes);
            parcel$$2.writeInt(incrementalProperties$$1.isIncrementalOfflineEnabled ? 1 : 0);
        }
    }

    /**
     * Ints must be consumed in the order write produced them; otherwise every later read in a
     * shared parcel shifts, including the OfflineProperties fields that follow this object.
     */
    public static ServerProperties.IncrementalProperties read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int id$$1 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(id$$1)) {
            if (parcelContext$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.IncrementalProperties) parcelContext$$2.get(id$$1);
        }
        // The reservation makes a loop back to this key detectable: meeting a key that is still
        // reserved throws ParcelerRuntimeException instead of returning a half-built object.
        int reservation$$0 = parcelContext$$2.reserve();
        ServerProperties.IncrementalProperties incrementalProperties$$3 = new ServerProperties.IncrementalProperties();
        parcelContext$$2.put(reservation$$0, incrementalProperties$$3);
        incrementalProperties$$3.pollingIntervalInMinutes = parcel$$3.readInt();
        // 1 gives true; any other int gives false.
        incrementalProperties$$3.isIncrementalOfflineEnabled = parcel$$3.readInt() == 1;
        parcelContext$$2.put(id$$1, incrementalProperties$$3);
        return incrementalProperties$$3;
    }

    /**
     * Returns the wrapped instance unchanged.
     */
    @Override
    public ServerProperties.IncrementalProperties getParcel() {
        return incrementalProperties$$0;
    }
}
