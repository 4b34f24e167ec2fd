/*
 * Writes an AlertModel into an Android Parcel and rebuilds it, tracking instances in an
 * IdentityCollection so an object reached twice is written once and read back as the same
 * instance. CREATOR and writeToParcel each start a fresh context, and read and write walk the
 * fields in the same order, handing the nested redirection to its own companion with the shared
 * context.
 */
package com.zennetec.sdk.rest.models.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.IdentityCollection;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlertModel$$Parcelable implements Parcelable, ParcelWrapper<AlertModel> {

    public static final Parcelable.Creator<AlertModel$$Parcelable> CREATOR = new Parcelable.Creator<AlertModel$$Parcelable>() {
        @Override
        public AlertModel$$Parcelable createFromParcel(final Parcel parcel) {
            return new AlertModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AlertModel$$Parcelable[] newArray(final int size) {
            return new AlertModel$$Parcelable[size];
        }
    };

    private AlertModel alertModel;

    @Override
    public AlertModel getParcel() {
        return alertModel;
    }

    public AlertModel$$Parcelable(final AlertModel alertActionModel$$0) {
        this.alertModel = alertActionModel$$0;
    }

    public static AlertModel read(final Parcel parcel, final IdentityCollection parcelContext) {
        // Each record starts with an identity key, and a key already in the context means this
        // alert was read earlier from the same parcel.
        final int parcelIdentity = parcel.readInt();
        if (parcelContext.containsKey(parcelIdentity)) {
            if (parcelContext.isReserved(parcelIdentity)) {
                // A reserved but unfilled key means the alert is still being built, so reaching it
                // again is a cycle that cannot be resolved.
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (AlertModel) parcelContext.get(parcelIdentity);
            }
        } else {
            // Registering the new instance before its fields are read lets nested data that points
            // back to it find it.
            final int key = parcelContext.reserve();
            final AlertModel alertActionModel = new AlertModel();
            parcelContext.put(key, alertActionModel);
            alertActionModel.title = parcel.readString();
            alertActionModel.body = parcel.readString();
            // Type travels as its enum name, and a null string stands for a null type; an unknown
            // name makes valueOf throw.
            final String string = parcel.readString();
            alertActionModel.type = string == null ? null : Enum.valueOf(AlertModel.AlertType.class, string);
            alertActionModel.redirection = Redirection$$Parcelable.read(parcel, parcelContext);
            parcelContext.put(parcelIdentity, alertActionModel);
            return alertActionModel;
        }
    }

    public static void write(
            final AlertModel alertActionModel,
            final Parcel parcel,
            final int i,
            final IdentityCollection parcelContext) {
        // -1 means this alert has not yet been written in this context; otherwise only its key is
        // written, and read resolves that key to the earlier instance.
        final int key = parcelContext.getKey(alertActionModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            final int key2 = parcelContext.put(alertActionModel);
            parcel.writeInt(key2);
            // Field order here must match read: title, body, type name, then redirection.
            parcel.writeString(alertActionModel.title);
            parcel.writeString(alertActionModel.body);
            parcel.writeString(alertActionModel.type == null ? null : alertActionModel.type.name());
            Redirection$$Parcelable.write(alertActionModel.redirection, parcel, i, parcelContext);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        write(alertModel, parcel, i, new IdentityCollection());
    }
}
