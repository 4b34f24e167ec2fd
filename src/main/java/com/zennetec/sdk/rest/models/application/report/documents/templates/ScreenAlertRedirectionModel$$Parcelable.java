/*
 * Moves a ScreenAlertRedirectionModel through a Parcel, keyed by an IdentityCollection so an
 * instance met again is written as its id only. The static write puts down the id and then, the
 * first time only, screenId and context. The static read takes the id and returns the instance
 * already built for it, or builds one and reads the two fields in the same order. createFromParcel
 * and writeToParcel each start a new IdentityCollection; the static methods take one from the
 * caller so references shared across a larger parcel stay shared.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import app.upload2.JsonParcelSerializer;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ScreenAlertRedirectionModel: screenId, then context through
 * JsonParcelSerializer, behind a context id.
 */
public class ScreenAlertRedirectionModel$$Parcelable
    implements Parcelable, ParcelWrapper<ScreenAlertRedirectionModel>
{

    private ScreenAlertRedirectionModel screenAlertRedirectionModel;

    public static final Parcelable.Creator<ScreenAlertRedirectionModel$$Parcelable> CREATOR = new Parcelable.Creator<ScreenAlertRedirectionModel$$Parcelable>() {

        public ScreenAlertRedirectionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ScreenAlertRedirectionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ScreenAlertRedirectionModel$$Parcelable[] newArray(int size) {
            return new ScreenAlertRedirectionModel$$Parcelable[size];
        }
    };

    public ScreenAlertRedirectionModel$$Parcelable(ScreenAlertRedirectionModel screenAlertRedirectionModel) {
        this.screenAlertRedirectionModel = screenAlertRedirectionModel;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(screenAlertRedirectionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ScreenAlertRedirectionModel model, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 for a model this context has not seen. Any other value means the model
        // was already written to this parcel, so only its id follows.
        int identity = parcelContext.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put returns the id assigned to the model. A first write gives the id, then screenId,
            // then context; a second write of the same instance gives only the id.
            parcel.writeInt(parcelContext.put(model));
            parcel.writeString(model.getScreenId());
            new JsonParcelSerializer().writeJson(model.getContext(), parcel);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ScreenAlertRedirectionModel getParcel() {
        return screenAlertRedirectionModel;
    }

    public static ScreenAlertRedirectionModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved id belongs to an instance whose fields are still being read higher up the
            // call stack, so returning it would hand back a half-built model.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ScreenAlertRedirectionModel) parcelContext.get(identity);
        }
        // The empty model is registered under a reserved slot before its fields are read, and
        // under the parcel's id afterwards, so later occurrences of that id return this same
        // instance.
        int reservation = parcelContext.reserve();
        ScreenAlertRedirectionModel model = new ScreenAlertRedirectionModel();
        parcelContext.put(reservation, model);
        model.setScreenId(parcel.readString());
        // Reads context with the same serializer that write used, directly after screenId, as they
        // were written.
        model.setContext(new JsonParcelSerializer().fromParcel(parcel));
        parcelContext.put(identity, model);
        return model;
    }
}
