/*
 * Writes a Param to an Android Parcel and reads it back, using an IdentityCollection so that an
 * instance met again in the same graph is written as just its identity number and read back as the
 * same object. The field order in write must match read exactly: paramField, isLoading, isActive,
 * isMandatory, isCameraIconShown, paramValue, with booleans stored as 1 or 0.
 */
package com.zennetec.mobilesky.ui.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Param$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.mobilesky.ui.params.Param> {

    private com.zennetec.mobilesky.ui.params.Param param$$0;

    public Param$$Parcelable(com.zennetec.mobilesky.ui.params.Param param$$0) {
        this.param$$0 = param$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write means identities are shared only within
        // this one parcel.
        write(param$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.mobilesky.ui.params.Param param, Parcel parcel, int flags, IdentityCollection context) {
        // A Param already written in this call is emitted as its identity alone; a new one gets an
        // identity from put, followed by its fields.
        int identity = context.getKey(param);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(param));
            ParamFieldModel$$Parcelable.write(param.paramField, parcel, flags, context);
            parcel.writeInt(param.isLoading ? 1 : 0);
            parcel.writeInt(param.isActive ? 1 : 0);
            parcel.writeInt(param.isMandatory ? 1 : 0);
            // ObservableBoolean is itself Parcelable, so it is written with its own class data
            // rather than as an int.
            parcel.writeParcelable(param.isCameraIconShown, flags);
            ParamValue$$Parcelable.write(param.paramValue, parcel, flags, context);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.mobilesky.ui.params.Param getParcel() {
        return param$$0;
    }

    public static final Parcelable.Creator<Param$$Parcelable> CREATOR = new Parcelable.Creator<Param$$Parcelable>() {

        @Override
        public Param$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Param$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Param$$Parcelable[] newArray(int size) {
            return new Param$$Parcelable[size];
        }
    };

    public static com.zennetec.mobilesky.ui.params.Param read(Parcel parcel$$0, IdentityCollection context) {
        com.zennetec.mobilesky.ui.params.Param param;

        // The first int is always an identity; if it is known, the earlier instance is reused, but
        // one that is still only reserved is being built and reading cannot continue.
        int identity = parcel$$0.readInt();

        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            param = (com.zennetec.mobilesky.ui.params.Param) context.get(identity);
        } else {
            // The new Param is registered before its fields are read, so nested data referring
            // back to it resolves to this object.
            int identity$$1 = context.reserve();

            Param param$$0$1 = new Param();
            context.put(identity$$1, param$$0$1);

            param$$0$1.paramField = ParamFieldModel$$Parcelable.read(parcel$$0, context);
            param$$0$1.isLoading = parcel$$0.readInt() == 1;
            param$$0$1.isActive = parcel$$0.readInt() == 1;
            param$$0$1.isMandatory = parcel$$0.readInt() == 1;
            param$$0$1.isCameraIconShown = (ObservableBoolean) parcel$$0.readParcelable(Param$$Parcelable.class.getClassLoader());
            param$$0$1.paramValue = ParamValue$$Parcelable.read(parcel$$0, context);
            param = param$$0$1;
            // Storing it under the identity read from the parcel lets later back-references in the
            // same parcel return this instance.
            context.put(identity, param);
        }
        return param;
    }
}
