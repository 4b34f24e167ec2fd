/*
 * Wraps any SGVModel for an Android Parcel and delegates the body to SGVModel.SgvModelConverter,
 * so the concrete subclass survives the round trip. An IdentityCollection created per parcel lets
 * the same instance be written once and referenced by index afterwards. Other wrappers, such as
 * the linear layout one, call the static write and read to store a field typed as a view.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class SGVModel$$Parcelable
        implements Parcelable, ParcelWrapper<SGVModel>
{

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<SGVModel$$Parcelable> CREATOR
            = new Creator<SGVModel$$Parcelable>() {
        @Override
        public SGVModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SGVModel$$Parcelable(SGVModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SGVModel$$Parcelable[] newArray(int size) {
            return new SGVModel$$Parcelable[size];
        }
    };

    private SGVModel sgvModel;

    public SGVModel$$Parcelable(SGVModel sGVModel$$2) {
        sgvModel = sGVModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sgvModel, parcel, flags, new IdentityCollection());
    }

    public static void write(SGVModel sGVModel$$1, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 marks an instance not yet written in this context; any other value means only its
        // index is written.
        int index = parcelContext.getKey(sGVModel$$1);
        if (index != -1) {
            parcel.writeInt(index);
            return;
        }
        parcel.writeInt(parcelContext.put(sGVModel$$1));
        // The converter writes the type string, and for buttons the render type, ahead of the
        // wrapped subclass parcel.
        new SGVModel.SgvModelConverter().toParcel(sGVModel$$1, parcel);
    }

    public static SGVModel read(Parcel parcel, IdentityCollection parcelContext) {
        SGVModel sGVModel$$3;
        int int$$0 = parcel.readInt();
        if (parcelContext.containsKey(int$$0)) {
            // A reserved index belongs to an object that is still being built, so it cannot be
            // returned and reading fails.
            if (parcelContext.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            sGVModel$$3 = (SGVModel) parcelContext.get(int$$0);
        }
        else {
            // No slot is reserved here, unlike the field-by-field wrappers; the instance is
            // registered only after the converter has read it in full.
            SGVModel sGVModel$$2;
            sGVModel$$2 = new SGVModel.SgvModelConverter().fromParcel(parcel);
            parcelContext.put(int$$0, sGVModel$$2);
            sGVModel$$3 = sGVModel$$2;
        }
        return sGVModel$$3;
    }

    @Override
    public SGVModel getParcel() {
        return sgvModel;
    }
}
