/*
 * Writes a Visualization into an Android Parcel and reads it back, either on its own through
 * CREATOR or nested inside the ParamFieldModel wrapper with a shared IdentityCollection. Each
 * record is an integer key followed by placeholder, title and heightMultiplier, in that order. An
 * instance already written in the same parcel is sent as its key only, and read returns the
 * earlier instance for it.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;

public class Visualization$$Parcelable
        implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.field.Visualization> {

    private com.zennetec.sdk.rest.models.application.report.params.field.Visualization visualization$$0;

    public Visualization$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.field.Visualization visualization$$2) {
        visualization$$0 = visualization$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(visualization$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(
        com.zennetec.sdk.rest.models.application.report.params.field.Visualization visualization$$1,
        android.os.Parcel parcel$$1,
        int flags$$0,
        org.parceler.IdentityCollection parcelContext) {
        // -1 means this instance is not yet written in this parcel. Otherwise only the key goes
        // out, and the reader maps it back to the same Visualization, so fields sharing one
        // instance still share it after reading.
        int identity =
        parcelContext.getKey(
            visualization$$1);

        if ((identity) != (-1)) {
            parcel$$1.writeInt(identity);
        } else {
            int nextIdentity$$0 = parcelContext.put(visualization$$1);

            parcel$$1.writeInt(
                nextIdentity$$0);
            parcel$$1.writeString(
                visualization$$1.placeholder);
            parcel$$1.writeString(
                visualization$$1.title);
            parcel$$1.writeInt(
                visualization$$1.heightMultiplier);
        }
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.params.field.Visualization getParcel() {
        return visualization$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Visualization$$Parcelable> CREATOR = new Creator<Visualization$$Parcelable>() {


        @Override
        public Visualization$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Visualization$$Parcelable(
                    read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public Visualization$$Parcelable[] newArray(int size) {
            return new Visualization$$Parcelable[size];
        }
    };

    public static com.zennetec.sdk.rest.models.application.report.params.field.Visualization read(
        android.os.Parcel parcel$$7, org.parceler.IdentityCollection parcelContext) {

        int identity$$1 = parcel$$7.readInt();

        if (parcelContext.containsKey(identity$$1)) {
            // A reserved key has no finished instance yet, so read cannot return one and throws
            // instead.
            if (parcelContext.isReserved(identity$$1)) {
                throw (new org.parceler.ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }

            return (com.zennetec.sdk.rest.models.application.report.params.field.Visualization)
                parcelContext.get(identity$$1);
        }

        // Reserving the key and filling it before any field is read keeps the reader's keys in
        // step with those the writer handed out.
        int nextIdentity = parcelContext.reserve();

        com.zennetec.sdk.rest.models.application.report.params.field.Visualization
            visualization =
            new com.zennetec.sdk.rest.models.application.report.params.field.Visualization();

        parcelContext.put(nextIdentity, visualization);
        // Field order must match write: placeholder, then title, then heightMultiplier.
        visualization.placeholder = parcel$$7.readString();
        visualization.title = parcel$$7.readString();
        visualization.heightMultiplier = parcel$$7.readInt();
        parcelContext.put(identity$$1, visualization);
        return visualization;
    }
}
