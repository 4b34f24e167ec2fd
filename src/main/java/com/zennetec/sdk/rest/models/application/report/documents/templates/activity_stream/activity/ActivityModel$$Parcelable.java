/*
 * Wraps an ActivityModel so Android can place it in a Parcel, and hands the actual field encoding
 * to ActivityModel.ActivityModelConverter. Every write or read starts with an int identity from an
 * IdentityCollection. An object already seen in the same pass is written as that int alone and
 * read back as the cached instance. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so sharing is only detected within one top-level call. The static read and
 * write let an enclosing wrapper pass its own collection through.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ActivityModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel>
{

    private com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel activityModel;

    public ActivityModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel activityModel) {
        this.activityModel = activityModel;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(activityModel, parcel, flags, new IdentityCollection());
    }

    public static com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel read(Parcel parcel, IdentityCollection identityMap) {
        // If this identity was handed out earlier in the pass, the cached object is returned. A
        // slot that is only reserved means some object is still being built, and going on would
        // loop.
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel) identityMap .get(identity);
        }
        // Unlike the subclass readers, no slot is reserved before the converter runs. The result
        // is registered under its identity only once fully read, so only later references to it
        // hit the cache.
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel activityModel = new ActivityModel.ActivityModelConverter().fromParcel(parcel);
        identityMap .put(identity, activityModel);
        return activityModel;
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel activityModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass; otherwise only its identity
        // int goes out and the converter is skipped.
        int identity = identityMap .getKey(activityModel);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns the next identity and returns it. It is written ahead of the converter's
            // data so that read sees the identity first.
            parcel .writeInt(identityMap .put(activityModel));
            new ActivityModel.ActivityModelConverter().toParcel(activityModel, parcel);
        }
    }

    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel getParcel() {
        return activityModel;
    }

    public static final Parcelable.Creator<ActivityModel$$Parcelable> CREATOR = new Creator<ActivityModel$$Parcelable>() {


        public ActivityModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ActivityModel$$Parcelable[] newArray(int size) {
            return new ActivityModel$$Parcelable[size];
        }

    }
    ;

}
