/*
 * Round-trips FormattingProperties through a Parcel: an identity int, then ten string fields for
 * language, country and time-unit prefixes. The shared IdentityCollection from the
 * ServerProperties wrapper lets a repeated reference be written as its number alone. Every field
 * is a plain string, so write and read must list them in exactly the same order; a mismatch fails
 * no type check and only swaps values.
 */
package com.zennetec.sdk.properties;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ServerProperties$FormattingProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.FormattingProperties> {



    private com.zennetec.sdk.properties.ServerProperties.FormattingProperties formattingProperties;
    /**
     * Reading starts from an empty IdentityCollection, so identity numbers are scoped to this one
     * parcel.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable>() {

        public com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable[size];
        }

    };

    public ServerProperties$FormattingProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.FormattingProperties properties) {
        formattingProperties = properties;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A standalone write gets a new context, in line with the new one the CREATOR creates for
        // reading.
        write(formattingProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.FormattingProperties properties, android.os.Parcel parcel, int flags, IdentityCollection context) {
        // -1 from getKey marks an unseen instance; otherwise only its identity is written and none
        // of the strings follow.
        int identity = context.getKey(properties);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next identity, which read later uses to register the rebuilt object.
        int newIdentity = context.put(properties);
        parcel.writeInt(newIdentity);
        // The strings are written in a fixed, non-alphabetical order that read repeats position by
        // position; a null field is written as a null string and reads back as null.
        parcel.writeString(properties.secondPrefix);
        parcel.writeString(properties.hoursPrefix);
        parcel.writeString(properties.dayPrefix);
        parcel.writeString(properties.countryCode);
        parcel.writeString(properties.minutesPrefix);
        parcel.writeString(properties.daysPrefix);
        parcel.writeString(properties.minutePrefix);
        parcel.writeString(properties.languageCode);
        parcel.writeString(properties.hourPrefix);
        parcel.writeString(properties.secondsPrefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.FormattingProperties getParcel() {
        return formattingProperties;
    }

    public static com.zennetec.sdk.properties.ServerProperties.FormattingProperties read(android.os.Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A known identity returns the existing instance; a reserved but unfilled entry means
        // construction is in progress, and reading throws.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.properties.ServerProperties.FormattingProperties) context.get(identity);
        }
        com.zennetec.sdk.properties.ServerProperties.FormattingProperties properties;
        // The empty instance is registered in the reserved slot before its strings are read,
        // keeping the context's numbering aligned with the writer's.
        int i = context.reserve();
        properties = new com.zennetec.sdk.properties.ServerProperties.FormattingProperties();
        context.put(i, properties);
        // Each readString must line up with the matching writeString, e.g. swapping the hourPrefix
        // and hoursPrefix lines here would silently exchange the two values after a round trip.
        properties.secondPrefix = parcel.readString();
        properties.hoursPrefix = parcel.readString();
        properties.dayPrefix = parcel.readString();
        properties.countryCode = parcel.readString();
        properties.minutesPrefix = parcel.readString();
        properties.daysPrefix = parcel.readString();
        properties.minutePrefix = parcel.readString();
        properties.languageCode = parcel.readString();
        properties.hourPrefix = parcel.readString();
        properties.secondsPrefix = parcel.readString();
        // Once all ten strings are set, the instance is filed under the parcel's identity so
        // back-references resolve to it.
        context.put(identity, properties);
        return properties;
    }

}
