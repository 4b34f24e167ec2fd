/*
 * Serializes a PushNotificationEntityOld.Layout as an identity int followed by its four Details
 * entries, each passed to the Details wrapper with the same IdentityCollection, and reads them
 * back in the same order. Sharing the context lets nested Details and their Style values keep
 * object identity across the whole Layout.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PushNotificationEntityOld$Layout$$Parcelable implements Parcelable, ParcelWrapper<PushNotificationEntityOld.Layout> {

    private PushNotificationEntityOld.Layout layout;

    /**
     * Entry point for parceling; a fresh context per call means identities never carry over
     * between parcels.
     */
    public static final Parcelable.Creator<PushNotificationEntityOld$Layout$$Parcelable> CREATOR = new Creator<PushNotificationEntityOld$Layout$$Parcelable>() {
        @Override
        public PushNotificationEntityOld$Layout$$Parcelable createFromParcel(Parcel parcel) {
            return new PushNotificationEntityOld$Layout$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PushNotificationEntityOld$Layout$$Parcelable[] newArray(int i) {
            return new PushNotificationEntityOld$Layout$$Parcelable[i];
        }
    };

    @Override
    public PushNotificationEntityOld.Layout getParcel() {
        return layout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(layout, parcel, flags, new IdentityCollection());
    }

    public PushNotificationEntityOld$Layout$$Parcelable(PushNotificationEntityOld.Layout layout) {
        this.layout = layout;
    }

    public static PushNotificationEntityOld.Layout read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // For an identity already seen, this returns the instance built earlier, or throws if the
        // slot is only reserved because the object is still being constructed.
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PushNotificationEntityOld.Layout) parcelContext.get(identity);
            }
        } else {
            int index = parcelContext.reserve();
            PushNotificationEntityOld.Layout accessModel = new PushNotificationEntityOld.Layout();
            parcelContext.put(index, accessModel);
            // Read order is identifier, additionalInfo, description, status, matching write rather
            // than the field order in Layout. Changing either side alone misaligns every value
            // after it.
            accessModel.identifier = (PushNotificationEntityOld$Layout$Details$$Parcelable.read(parcel, parcelContext));
            accessModel.additionalInfo = (PushNotificationEntityOld$Layout$Details$$Parcelable.read(parcel, parcelContext));
            accessModel.description = (PushNotificationEntityOld$Layout$Details$$Parcelable.read(parcel, parcelContext));
            accessModel.status = (PushNotificationEntityOld$Layout$Details$$Parcelable.read(parcel, parcelContext));
            parcelContext.put(identity, accessModel);
            return accessModel;
        }
    }

    public static void write(PushNotificationEntityOld.Layout accessModel, Parcel parcel, int i, IdentityCollection parcelContext) {
        // Example: if identifier and status point to the same Details, the first write emits its
        // full contents and the second only its identity. After reading, both fields again share
        // one instance.
        int identity = parcelContext.getKey(accessModel);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(accessModel));
            PushNotificationEntityOld$Layout$Details$$Parcelable.write(accessModel.identifier, parcel, i, parcelContext);
            PushNotificationEntityOld$Layout$Details$$Parcelable.write(accessModel.additionalInfo, parcel, i, parcelContext);
            PushNotificationEntityOld$Layout$Details$$Parcelable.write(accessModel.description, parcel, i, parcelContext);
            PushNotificationEntityOld$Layout$Details$$Parcelable.write(accessModel.status, parcel, i, parcelContext);
        }
    }

}
