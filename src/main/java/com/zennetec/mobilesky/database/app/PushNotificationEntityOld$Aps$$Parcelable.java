/*
 * Converts a PushNotificationEntityOld.Aps to and from an Android Parcel as an identity int
 * followed by two strings, and wraps it as a Parcelable for transfer.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PushNotificationEntityOld$Aps$$Parcelable implements Parcelable, ParcelWrapper<PushNotificationEntityOld.Aps> {

    private PushNotificationEntityOld.Aps aps;

    /**
     * createFromParcel and writeToParcel each create their own IdentityCollection, so identities
     * mean something only within one parcel.
     */
    public static final Parcelable.Creator<PushNotificationEntityOld$Aps$$Parcelable> CREATOR = new Creator<PushNotificationEntityOld$Aps$$Parcelable>() {
        @Override
        public PushNotificationEntityOld$Aps$$Parcelable createFromParcel(Parcel parcel) {
            return new PushNotificationEntityOld$Aps$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PushNotificationEntityOld$Aps$$Parcelable[] newArray(int i) {
            return new PushNotificationEntityOld$Aps$$Parcelable[i];
        }
    };

    @Override
    public PushNotificationEntityOld.Aps getParcel() {
        return aps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(aps, parcel, flags, new IdentityCollection());
    }

    public PushNotificationEntityOld$Aps$$Parcelable(PushNotificationEntityOld.Aps aps) {
        this.aps = aps;
    }

    public static PushNotificationEntityOld.Aps read(Parcel parcel, IdentityCollection parcelContext) {
        // A known identity returns the instance already built, and a reserved one signals a loop
        // and throws. An unknown identity builds a new Aps.
        int identity = parcel.readInt();
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PushNotificationEntityOld.Aps) parcelContext.get(identity);
            }
        } else {
            int index = parcelContext.reserve();
            PushNotificationEntityOld.Aps accessModel = new PushNotificationEntityOld.Aps();
            // Putting the object at its reserved index before filling it marks the slot as built
            // rather than merely reserved.
            parcelContext.put(index, accessModel);
            // sound is read before category, and write must keep the same order or the two strings
            // swap.
            accessModel.sound = (parcel.readString());
            accessModel.category = (parcel.readString());
            parcelContext.put(identity, accessModel);
            return accessModel;
        }
    }

    public static void write(PushNotificationEntityOld.Aps accessModel, Parcel parcel, int i, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(accessModel);
        // Example: writing the same Aps twice with one context emits the identity and both strings
        // the first time, and only the identity int the second time.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(accessModel));
            parcel.writeString(accessModel.sound);
            parcel.writeString(accessModel.category);
        }
    }

}
