/*
 * Writes a PushNotificationEntityOld.Actions into an Android Parcel and rebuilds it, wrapping the
 * value so it can travel as a Parcelable. write and read walk the fields in one fixed order and
 * must stay in step. Both pass one IdentityCollection down to the nested ActionModel wrapper, so
 * an object met twice in a parcel is written once and read back as a single shared instance.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PushNotificationEntityOld$Actions$$Parcelable implements Parcelable, ParcelWrapper<PushNotificationEntityOld.Actions> {

    private PushNotificationEntityOld.Actions actions;

    /**
     * Each top-level read starts a fresh IdentityCollection, so shared-instance tracking spans
     * only one parcel.
     */
    public static final Parcelable.Creator<PushNotificationEntityOld$Actions$$Parcelable> CREATOR = new Creator<PushNotificationEntityOld$Actions$$Parcelable>() {
        @Override
        public PushNotificationEntityOld$Actions$$Parcelable createFromParcel(Parcel parcel) {
            return new PushNotificationEntityOld$Actions$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PushNotificationEntityOld$Actions$$Parcelable[] newArray(int i) {
            return new PushNotificationEntityOld$Actions$$Parcelable[i];
        }
    };

    @Override
    public PushNotificationEntityOld.Actions getParcel() {
        return actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(actions, parcel, flags, new IdentityCollection());
    }

    public PushNotificationEntityOld$Actions$$Parcelable(PushNotificationEntityOld.Actions actions) {
        this.actions = actions;
    }

    public static PushNotificationEntityOld.Actions read(Parcel parcel, IdentityCollection parcelContext) {
        // The leading int is the object's identity. A known identity returns that same instance; a
        // slot that is reserved but not yet filled means a construction loop, and reading aborts.
        int identity = parcel.readInt();
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PushNotificationEntityOld.Actions) parcelContext.get(identity);
            }
        } else {
            int index = parcelContext.reserve();
            PushNotificationEntityOld.Actions accessModel = new PushNotificationEntityOld.Actions();
            // Registering the instance under the reserved index before reading its fields lets
            // nested reads that refer back to it resolve to this object.
            parcelContext.put(index, accessModel);
            accessModel.responseType = (parcel.readString());
            accessModel.actionModel = (ActionModel$$Parcelable.read(parcel, parcelContext));
            accessModel.pushActionId = (parcel.readString());
            // This wrapper's class loader is used to find ContextRecord's Parcelable creator.
            accessModel.context = (ContextRecord) parcel.readParcelable(PushNotificationEntityOld$Actions$$Parcelable.class.getClassLoader());
            accessModel.label = (parcel.readString());
            // Foreground uses a presence flag: a negative int means null, otherwise a second int
            // follows, where 1 means true and any other value false.
            int boolean_ = parcel.readInt();
            Boolean boolean__;
            if(boolean_ < 0) {
                boolean__ = null;
            } else {
                boolean__ = Boolean.valueOf(parcel.readInt() == 1);
            }
            accessModel.foreground = boolean__;
            accessModel.placeHolderText = (parcel.readString());
            accessModel.type = (parcel.readString());
            parcelContext.put(identity, accessModel);
            return accessModel;
        }
    }

    public static void write(PushNotificationEntityOld.Actions accessModel, Parcel parcel, int i, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(accessModel);
        // An object already written to this parcel is sent as its identity int alone; otherwise a
        // new identity is assigned and the fields follow in exactly the order read expects.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(accessModel));
            parcel.writeString(accessModel.responseType);
            ActionModel$$Parcelable.write(accessModel.actionModel, parcel, i, parcelContext);
            parcel.writeString(accessModel.pushActionId);
            parcel.writeParcelable(accessModel.context, i);
            parcel.writeString(accessModel.label);
            // Example: null writes just -1, Boolean.TRUE writes 1 then 1, and Boolean.FALSE writes
            // 1 then 0.
            if(accessModel.foreground == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(accessModel.foreground.booleanValue() ? 1 : 0);
            }
            parcel.writeString(accessModel.placeHolderText);
            parcel.writeString(accessModel.type);
        }
    }

}
