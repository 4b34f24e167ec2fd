/*
 * Lets a ParamValue travel through an Android Parcel as a Parcelable. The field encoding is
 * delegated to the nested ParamValue.ParamValueConverter, which writes a presence byte, the
 * value's type ordinal and a nested Parcelable. write and read share an IdentityCollection, so an
 * instance already seen in the same parcel is written and read back as only its integer key.
 * CREATOR rebuilds the wrapper by calling read with a fresh collection, so write and read must
 * stay symmetric in what they put and take.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ParamValue$$Parcelable implements Parcelable, ParcelWrapper<ParamValue> {

    /**
     * Held as given; getParcel hands back the same reference, not a copy.
     */
    private ParamValue paramValue;

    public ParamValue$$Parcelable(ParamValue paramValue) {
        this.paramValue = paramValue;
    }

    @Override
    public ParamValue getParcel() {
        return paramValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paramValue, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(ParamValue paramValue, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an instance not yet written in this parcel. In that case put
        // registers it and returns a new key, which is written before the body so read can
        // register the rebuilt value under the same key. Writing the same value twice therefore
        // yields key, body, key.
        int identity = context.getKey(paramValue);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(paramValue));
            new ParamValue.ParamValueConverter().toParcel(paramValue, parcel);
        }
    }

    public static final Parcelable.Creator<ParamValue$$Parcelable> CREATOR = new Parcelable.Creator<ParamValue$$Parcelable>() {
        @Override
        public ParamValue$$Parcelable[] newArray(int size) {
            return new ParamValue$$Parcelable[size];
        }

        @Override
        public ParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new ParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    /**
     * Reads the key first. A key that is already known returns the earlier instance without
     * reading a body, mirroring write. A key that is only reserved names an object still being
     * built, so the loop is rejected.
     */
    public static ParamValue read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParamValue) context.get(identity);
        }
        ParamValue paramValue;
        {
            // No key is reserved before decoding because the converter builds the whole value in
            // one call; the instance is registered only afterwards.
            paramValue = new ParamValue.ParamValueConverter().fromParcel(parcel);
            context.put(identity, paramValue);
        }
        return paramValue;
    }
}
