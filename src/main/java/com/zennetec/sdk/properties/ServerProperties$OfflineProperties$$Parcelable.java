/*
 * Converts a ServerProperties.OfflineProperties to and from an Android Parcel, writing its ints
 * and flags directly and handing its nested IncrementalProperties to that type's static write and
 * read. The same IdentityCollection is passed down, so the nested object shares this parcel's key
 * space: an instance reached twice is written once and read back as one shared object. The order
 * is scheduledDownloadFrequency, incrementalProperties, the scheduled flag, the enabled flag, then
 * scheduledDownloadReminderOffset, and read must follow it exactly.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$OfflineProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.OfflineProperties> {
    private ServerProperties.OfflineProperties offlineProperties$$0;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ServerProperties$OfflineProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$OfflineProperties$$Parcelable>() {
        @Override
        public ServerProperties$OfflineProperties$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ServerProperties$OfflineProperties$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ServerProperties$OfflineProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$OfflineProperties$$Parcelable[size];
        }
    };

    public ServerProperties$OfflineProperties$$Parcelable(ServerProperties.OfflineProperties offlineProperties$$2) {
        offlineProperties$$0 = offlineProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(offlineProperties$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes only the key when this instance is already in the context; otherwise it writes a new
     * key and then the fields.
     */
    public static void write(ServerProperties.OfflineProperties offlineProperties$$1, Parcel parcel$$2, int flags, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1.getKey(offlineProperties$$1);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(parcelContext$$1.put(offlineProperties$$1));
            parcel$$2.writeInt(offlineProperties$$1.scheduledDownloadFrequency);
            // The nested object is written inline between the int fields, with its own key first,
            // so its position must match the read call below.
            ServerProperties$IncrementalProperties$$Parcelable.write(offlineProperties$$1.incrementalProperties, parcel$$2, flags, parcelContext$$1);
            // Booleans are written as 1 or 0.
            parcel$$2.writeInt(offlineProperties$$1.isScheduledDownloadEnabled ? 1 : 0);
            parcel$$2.writeInt(offlineProperties$$1.isEnabled ? 1 : 0);
            parcel$$2.writeInt(offlineProperties$$1.scheduledDownloadReminderOffset);
        }
    }

    /**
     * A key found in the context returns that instance, or throws if it is still reserved. A new
     * object is registered before its fields are read, so a nested back-reference can find it.
     */
    public static ServerProperties.OfflineProperties read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int id$$1 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(id$$1)) {
            if (parcelContext$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.OfflineProperties) parcelContext$$2.get(id$$1);
        }
        int reservation$$0 = parcelContext$$2.reserve();
        ServerProperties.OfflineProperties offlineProperties$$3 = new ServerProperties.OfflineProperties();
        parcelContext$$2.put(reservation$$0, offlineProperties$$3);
        offlineProperties$$3.scheduledDownloadFrequency = parcel$$3.readInt();
        // Passing the same context lets an already-seen key resolve to the earlier object. This
        // call consumes exactly the ints the nested write produced, which keeps the reads after it
        // aligned.
        offlineProperties$$3.incrementalProperties = ServerProperties$IncrementalProperties$$Parcelable.read(parcel$$3, parcelContext$$2);
        offlineProperties$$3.isScheduledDownloadEnabled = parcel$$3.readInt() == 1;
        // 1 gives true; any other value gives false.
        offlineProperties$$3.isEnabled = parcel$$3.readInt() == 1;
        offlineProperties$$3.scheduledDownloadReminderOffset = parcel$$3.readInt();
        parcelContext$$2.put(id$$1, offlineProperties$$3);
        return offlineProperties$$3;
    }

    /**
     * Returns the wrapped instance unchanged.
     */
    @Override
    public ServerProperties.OfflineProperties getParcel() {
        return offlineProperties$$0;
    }
}
