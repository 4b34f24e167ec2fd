/*
 * Converts a ServerProperties.GeolocationProperties to and from an Android Parcel, reaching its
 * fields by name through Parceler's InjectionUtil instead of direct access. The static write and
 * read methods define the format and share an IdentityCollection that maps each instance to an
 * integer key, so an object met twice under one context is written once and comes back as the same
 * instance. writeToParcel and CREATOR each start a fresh context for a top-level call. The field
 * order in write must match read exactly, because the Parcel stores no field names.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$GeolocationProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.GeolocationProperties> {
    /**
     * Holds the instance that writeToParcel serializes and getParcel returns: either the object
     * passed to the constructor or the one read builds.
     */
    private ServerProperties.GeolocationProperties geolocationProperties$$0;

    /**
     * Android finds this through the static name CREATOR, and each createFromParcel call reads
     * with a new IdentityCollection.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ServerProperties$GeolocationProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$GeolocationProperties$$Parcelable>() {
        @Override
        public ServerProperties$GeolocationProperties$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ServerProperties$GeolocationProperties$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ServerProperties$GeolocationProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$GeolocationProperties$$Parcelable[size];
        }
    };

    public ServerProperties$GeolocationProperties$$Parcelable(ServerProperties.GeolocationProperties geolocationProperties$$2) {
        geolocationProperties$$0 = geolocationProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(geolocationProperties$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The instance key is written first. If the key is already in the context, only that key goes
     * out and the fields are skipped. Otherwise put assigns a new key and the fields follow: the
     * option list, proximity, enabled, then frequency.
     */
    public static void write(ServerProperties.GeolocationProperties geolocationProperties$$1, Parcel parcel$$2, int flags, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1.getKey(geolocationProperties$$1);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(parcelContext$$1.put(geolocationProperties$$1));
            // The list is written as a count followed by one enum name per element, and -1 stands
            // for a null list; for example, a two-element list with one null entry writes 2, a
            // name string, then a null string.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ServerProperties.LocationTrackingOption>>(), ServerProperties.GeolocationProperties.class, geolocationProperties$$1, "locationTrackingOptions") == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ServerProperties.LocationTrackingOption>>(), ServerProperties.GeolocationProperties.class, geolocationProperties$$1, "locationTrackingOptions").size());
                Iterator iterator$$0 = InjectionUtil.getField(new InjectionUtil.GenericType<List<ServerProperties.LocationTrackingOption>>(), ServerProperties.GeolocationProperties.class, geolocationProperties$$1, "locationTrackingOptions").iterator();
                while (iterator$$0.hasNext()) {
                    ServerProperties.LocationTrackingOption locationTrackingOption$$0 = (ServerProperties.LocationTrackingOption) iterator$$0.next();

                    if (locationTrackingOption$$0 == null) {
                        parcel$$2.writeString(null);
                    } else {
                        parcel$$2.writeString(locationTrackingOption$$0.name());
                    }
                }
            }
            parcel$$2.writeLong((InjectionUtil.getField(Long.TYPE, ServerProperties.GeolocationProperties.class, geolocationProperties$$1, "proximity")).longValue());
            // enabled is a nullable Boolean, so a marker comes first: null writes only -1, false
            // writes 1 then 0, and true writes 1 then 1.
            if (InjectionUtil.getField(Boolean.class, ServerProperties.GeolocationProperties.class, geolocationProperties$$1, "enabled") == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt((InjectionUtil.getField(Boolean.class, ServerProperties.GeolocationProperties.class, geolocationProperties$$1, "enabled")).booleanValue() ? 1 : 0);
            }
            parcel$$2.writeLong((InjectionUtil.getField(Long.TYPE, ServerProperties.GeolocationProperties.class, geolocationProperties$$1, "frequency")).longValue());
        }
    }

    /**
     * Mirrors write step for step. A key already in the context returns the instance built for it,
     * and a key that is still reserved throws, because that instance is not finished. A new object
     * is registered under a reservation before its fields are read, then stored under the key
     * taken from the parcel.
     */
    public static ServerProperties.GeolocationProperties read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int id$$1 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(id$$1)) {
            if (parcelContext$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.GeolocationProperties) parcelContext$$2.get(id$$1);
        }
        int reservation$$0 = parcelContext$$2.reserve();
        ServerProperties.GeolocationProperties geolocationProperties$$3 = new ServerProperties.GeolocationProperties();
        parcelContext$$2.put(reservation$$0, geolocationProperties$$3);
        int count$$2 = parcel$$3.readInt();
        ArrayList<ServerProperties.LocationTrackingOption> list$$0;
        // A negative count, which write produces as -1 for a null list, restores null; a count of
        // 0 gives an empty list.
        if (count$$2 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<ServerProperties.LocationTrackingOption>(count$$2);
            for (int i$$0 = 0; i$$0 < count$$2; i$$0++) {
                String name$$0 = parcel$$3.readString();

                // Enum.valueOf throws IllegalArgumentException for a name that is not a
                // LocationTrackingOption constant, so renaming a constant breaks reading of names
                // written before the rename.
                ServerProperties.LocationTrackingOption value$$2 = name$$0 == null ? null : Enum.valueOf(ServerProperties.LocationTrackingOption.class, name$$0);
                list$$0.add(value$$2);
            }
        }
        InjectionUtil.setField(ServerProperties.GeolocationProperties.class, geolocationProperties$$3, "locationTrackingOptions", list$$0);
        InjectionUtil.setField(ServerProperties.GeolocationProperties.class, geolocationProperties$$3, "proximity", Long.valueOf(parcel$$3.readLong()));
        Boolean boolean$$0;
        // This first int is write's null marker; a second int is read only when the marker is not
        // negative, and there 1 gives true and any other value gives false.
        if (parcel$$3.readInt() < 0) {
            boolean$$0 = null;
        } else {
            boolean$$0 = parcel$$3.readInt() == 1;
        }
        InjectionUtil.setField(ServerProperties.GeolocationProperties.class, geolocationProperties$$3, "enabled", boolean$$0);
        InjectionUtil.setField(ServerProperties.GeolocationProperties.class, geolocationProperties$$3, "frequency", Long.valueOf(parcel$$3.readLong()));
        // Storing the finished object under its parcel key lets later references in the same
        // context resolve to this instance.
        parcelContext$$2.put(id$$1, geolocationProperties$$3);
        return geolocationProperties$$3;
    }

    /**
     * Returns the wrapped instance itself, as required by ParcelWrapper.
     */
    @Override
    public ServerProperties.GeolocationProperties getParcel() {
        return geolocationProperties$$0;
    }
}
