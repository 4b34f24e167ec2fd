/*
 * Moves a PushNotificationEntityOld.Layout.Details through an Android Parcel as an identity int,
 * then its Style through the Style wrapper, then its label string. The IdentityCollection passed
 * in is shared with the caller and with the Style wrapper, so repeated references within one
 * parcel are written once.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PushNotificationEntityOld$Layout$Details$$Parcelable implements Parcelable, ParcelWrapper<PushNotificationEntityOld.Layout.Details> {

    private PushNotificationEntityOld.Layout.Details details;

    /**
     * Used on its own, this starts a new identity context; Layout's read and write pass in their
     * own instead.
     */
    public static final Parcelable.Creator<PushNotificationEntityOld$Layout$Details$$Parcelable> CREATOR = new Creator<PushNotificationEntityOld$Layout$Details$$Parcelable>() {
        @Override
        public PushNotificationEntityOld$Layout$Details$$Parcelable createFromParcel(Parcel parcel) {
            return new PushNotificationEntityOld$Layout$Details$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PushNotificationEntityOld$Layout$Details$$Parcelable[] newArray(int i) {
            return new PushNotificationEntityOld$Layout$Details$$Parcelable[i];
        }
    };

    @Override
    public PushNotificationEntityOld.Layout.Details getParcel() {
        return details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(details, parcel, flags, new IdentityCollection());
    }

    public PushNotificationEntityOld$Layout$Details$$Parcelable(PushNotificationEntityOld.Layout.Details details) {
        this.details = details;
    }

    public static PushNotificationEntityOld.Layout.Details read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A repeated identity yields the existing instance, while a still-reserved one means a
        // loop and stops deserialization with an exception.
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PushNotificationEntityOld.Layout.Details) parcelContext.get(identity);
            }
        } else {
            int index = parcelContext.reserve();
            PushNotificationEntityOld.Layout.Details accessModel = new PushNotificationEntityOld.Layout.Details();
            // The Details is stored at its reserved slot before style is read, so the slot is
            // already filled when the nested reads run.
            parcelContext.put(index, accessModel);
            // style comes before label in the parcel, and write keeps the same order.
            accessModel.style = (PushNotificationEntityOld$Layout$Details$Style$$Parcelable.read(parcel, parcelContext));
            accessModel.label = (parcel.readString());
            parcelContext.put(identity, accessModel);
            return accessModel;
        }
    }

    public static void write(PushNotificationEntityOld.Layout.Details accessModel, Parcel parcel, int i, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(accessModel);
        // getKey returns -1 for an object not yet written, which takes the branch that assigns an
        // identity and writes the fields.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(accessModel));
            PushNotificationEntityOld$Layout$Details$Style$$Parcelable.write(accessModel.style, parcel, i, parcelContext);
            parcel.writeString(accessModel.label);
        }
    }

}
