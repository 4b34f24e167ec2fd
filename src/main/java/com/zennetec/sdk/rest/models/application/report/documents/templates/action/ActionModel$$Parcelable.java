/*
 * Wraps an `ActionModel` for Android `Parcel` transport by handing the field work to
 * `ActionModel.ActionParcelConverter`. That converter writes the action type ordinal followed by
 * the concrete model's own wrapped parcelable. An `IdentityCollection` is threaded through `write`
 * and `read` so an instance already seen is sent as its integer id only, and `CREATOR` starts a
 * fresh collection for each top-level read.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<ActionModel>
{

    private ActionModel actionModel$$0;

    public ActionModel$$Parcelable(ActionModel actionModel$$2) {
        actionModel$$0 = actionModel$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(actionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ActionModel actionModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // `getKey` returns -1 for an instance not yet written in this pass; any other value is the
        // id assigned earlier.
        int identity = identityMap$$0.getKey(actionModel$$1);
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            // `put` assigns a new id, and that id is written ahead of the content. This lets
            // `read` recognise the same instance when it appears again later in the parcel.
            parcel$$1 .writeInt(identityMap$$0.put(actionModel$$1));
            (new ActionModel.ActionParcelConverter()).toParcel(actionModel$$1, parcel$$1);
        }
    }

    public static ActionModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int serializableId = parcel$$2.readInt();
        boolean isReference = identityMap$$1 .containsKey(serializableId);
        if (isReference) {
            // A reserved id means the instance is still being built higher up the call chain, so
            // returning it would hand back an unfinished object.
            if (identityMap$$1 .isReserved(serializableId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ActionModel) identityMap$$1 .get(serializableId);
        } else {
            // Unlike the concrete wrappers, no slot is reserved before the converter runs. The
            // instance is registered under the parcel id only after `fromParcel` returns.
            ActionModel actionModel$$3 = (new ActionModel.ActionParcelConverter()).fromParcel(parcel$$2);
            identityMap$$1 .put(serializableId, actionModel$$3);
            return actionModel$$3;
        }
    }

    public ActionModel getParcel() {
        return actionModel$$0;
    }

    public static final Parcelable.Creator<ActionModel$$Parcelable> CREATOR = new Parcelable.Creator<ActionModel$$Parcelable>() {


            public ActionModel$$Parcelable createFromParcel(Parcel parcel$$3) {
                // Each top-level read gets a new identity map, so ids are only meaningful within a
                // single parcel.
                return new ActionModel$$Parcelable(ActionModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
            }

            public ActionModel$$Parcelable[] newArray(int size) {
                return new ActionModel$$Parcelable[size] ;
            }

    }
    ;

}
