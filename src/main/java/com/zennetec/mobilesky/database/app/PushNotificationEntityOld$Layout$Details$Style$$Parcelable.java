/*
 * Parcels a PushNotificationEntityOld.Layout.Details.Style as an identity int plus the
 * backgroundColor and fontColor strings, and rebuilds it on read. It is the innermost step of the
 * Layout, Details, Style chain and receives its IdentityCollection from Details, so a Style shared
 * by several Details is written once.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PushNotificationEntityOld$Layout$Details$Style$$Parcelable implements Parcelable, ParcelWrapper<PushNotificationEntityOld.Layout.Details.Style> {

    private PushNotificationEntityOld.Layout.Details.Style style;

    /**
     * A direct unparcel creates its own IdentityCollection instead of sharing one with a caller.
     */
    public static final Parcelable.Creator<PushNotificationEntityOld$Layout$Details$Style$$Parcelable> CREATOR = new Creator<PushNotificationEntityOld$Layout$Details$Style$$Parcelable>() {
        @Override
        public PushNotificationEntityOld$Layout$Details$Style$$Parcelable createFromParcel(Parcel parcel) {
            return new PushNotificationEntityOld$Layout$Details$Style$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PushNotificationEntityOld$Layout$Details$Style$$Parcelable[] newArray(int i) {
            return new PushNotificationEntityOld$Layout$Details$Style$$Parcelable[i];
        }
    };

    @Override
    public PushNotificationEntityOld.Layout.Details.Style getParcel() {
        return style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(style, parcel, flags, new IdentityCollection());
    }

    public PushNotificationEntityOld$Layout$Details$Style$$Parcelable(PushNotificationEntityOld.Layout.Details.Style style) {
        this.style = style;
    }

    public static PushNotificationEntityOld.Layout.Details.Style read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // For an existing identity this returns that same Style, unless the slot is only reserved,
        // which means a construction loop and throws.
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PushNotificationEntityOld.Layout.Details.Style) parcelContext.get(identity);
            }
        } else {
            int index = parcelContext.reserve();
            PushNotificationEntityOld.Layout.Details.Style accessModel = new PushNotificationEntityOld.Layout.Details.Style();
            parcelContext.put(index, accessModel);
            // backgroundColor is read first and fontColor second, the reverse of their declaration
            // order. write uses the same order, and the two sides must stay matched.
            accessModel.backgroundColor = (parcel.readString());
            accessModel.fontColor = (parcel.readString());
            parcelContext.put(identity, accessModel);
            return accessModel;
        }
    }

    public static void write(PushNotificationEntityOld.Layout.Details.Style accessModel, Parcel parcel, int i, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(accessModel);
        // Example: two Details sharing one Style write its colors once. The second write is only
        // the identity int, and read returns the first instance for it.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(accessModel));
            parcel.writeString(accessModel.backgroundColor);
            parcel.writeString(accessModel.fontColor);
        }
    }

}
