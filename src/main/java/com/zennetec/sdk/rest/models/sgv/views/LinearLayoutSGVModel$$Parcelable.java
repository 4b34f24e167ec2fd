/*
 * Converts a LinearLayoutSGVModel to and from an Android Parcel and wraps it so it can travel as a
 * Parcelable. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand it to
 * the static write and read methods. Those methods pass the collection on to the background and
 * margin writers, so an instance seen twice in the same parcel is written once and afterwards
 * referenced by index. read must take values in exactly the order write puts them: an identity
 * index, the layout fields, then the inherited view fields, with the hidden flag last.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LinearLayoutSGVModel$$Parcelable
        implements Parcelable, ParcelWrapper<LinearLayoutSGVModel>
{

    /**
     * Parcel entry point used by the platform; each createFromParcel rebuilds the model with its
     * own identity context, so shared references are resolved only within one parcel.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<LinearLayoutSGVModel$$Parcelable> CREATOR
            = new Creator<LinearLayoutSGVModel$$Parcelable>() {
        @Override
        public LinearLayoutSGVModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LinearLayoutSGVModel$$Parcelable(LinearLayoutSGVModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LinearLayoutSGVModel$$Parcelable[] newArray(int size) {
            return new LinearLayoutSGVModel$$Parcelable[size];
        }
    };

    private LinearLayoutSGVModel linearLayoutSGVModel;

    /**
     * Keeps the reference as given; writeToParcel serializes whatever state that object holds at
     * the time it is called.
     */
    public LinearLayoutSGVModel$$Parcelable(LinearLayoutSGVModel linearLayoutSGVModel$$2) {
        linearLayoutSGVModel = linearLayoutSGVModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(linearLayoutSGVModel, parcel, flags, new IdentityCollection());
    }

    public static void write(LinearLayoutSGVModel linearLayoutSGVModel$$1, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An index other than -1 means this instance was already written in this parcel, so only
        // its index goes out and the reader resolves it to the same object.
        int index = parcelContext.getKey(linearLayoutSGVModel$$1);
        if (index != -1) {
            parcel.writeInt(index);
            return;
        }
        // put registers the instance and returns its new index, which is written first so read can
        // key the rebuilt object by it.
        parcel.writeInt(parcelContext.put(linearLayoutSGVModel$$1));
        parcel.writeString(linearLayoutSGVModel$$1.orientation);
        // Children go through the list converter: a count, then for each non-null child its type
        // name and its wrapped parcel.
        new SGVModel.SgvModelListConverter().toParcel(linearLayoutSGVModel$$1.children, parcel);
        SGVModel$$Parcelable.write(linearLayoutSGVModel$$1.background, parcel, flags, parcelContext);
        parcel.writeString(linearLayoutSGVModel$$1.cellId);
        parcel.writeString(linearLayoutSGVModel$$1.alignment);
        parcel.writeString(linearLayoutSGVModel$$1.distribution);
        parcel.writeString(linearLayoutSGVModel$$1.borderColor);
        Margin$$Parcelable.write(linearLayoutSGVModel$$1.margin, parcel, flags, parcelContext);
        parcel.writeInt(linearLayoutSGVModel$$1.borderWidth);
        parcel.writeDouble(linearLayoutSGVModel$$1.width);
        parcel.writeString(linearLayoutSGVModel$$1.id);
        parcel.writeString(linearLayoutSGVModel$$1.type);
        parcel.writeString(linearLayoutSGVModel$$1.backgrounColor);
        parcel.writeInt(linearLayoutSGVModel$$1.cornerRadius);
        parcel.writeDouble(linearLayoutSGVModel$$1.height);
        // Booleans are stored as the int 1 or 0; read treats only 1 as true.
        parcel.writeInt((linearLayoutSGVModel$$1.isHidden ? 1 : 0));
    }

    public static LinearLayoutSGVModel read(Parcel parcel, IdentityCollection parcelContext) {
        LinearLayoutSGVModel linearLayoutSGVModel$$3;
        int int$$0 = parcel.readInt();
        // A known index is a back reference; a reserved slot belongs to an object that is still
        // being built and cannot be handed out, so reading stops with an exception.
        if (parcelContext.containsKey(int$$0)) {
            if (parcelContext.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            linearLayoutSGVModel$$3 = (LinearLayoutSGVModel) parcelContext.get(int$$0);
        }
        else {
            // The empty model is registered under a reserved slot before any of its fields are
            // read.
            int index = parcelContext.reserve();
            LinearLayoutSGVModel linearLayoutSGVModel$$2 = new LinearLayoutSGVModel();
            parcelContext.put(index, linearLayoutSGVModel$$2);
            linearLayoutSGVModel$$2.orientation = parcel.readString();
            linearLayoutSGVModel$$2.children = new SGVModel.SgvModelListConverter().fromParcel(parcel);
            linearLayoutSGVModel$$2.background = SGVModel$$Parcelable.read(parcel, parcelContext);
            linearLayoutSGVModel$$2.cellId = parcel.readString();
            linearLayoutSGVModel$$2.alignment = parcel.readString();
            linearLayoutSGVModel$$2.distribution = parcel.readString();
            linearLayoutSGVModel$$2.borderColor = parcel.readString();
            linearLayoutSGVModel$$2.margin = Margin$$Parcelable.read(parcel, parcelContext);
            linearLayoutSGVModel$$2.borderWidth = parcel.readInt();
            linearLayoutSGVModel$$2.width = parcel.readDouble();
            linearLayoutSGVModel$$2.id = parcel.readString();
            linearLayoutSGVModel$$2.type = parcel.readString();
            linearLayoutSGVModel$$2.backgrounColor = parcel.readString();
            linearLayoutSGVModel$$2.cornerRadius = parcel.readInt();
            linearLayoutSGVModel$$2.height = parcel.readDouble();
            linearLayoutSGVModel$$2.isHidden = (parcel.readInt() == 1);
            linearLayoutSGVModel$$3 = linearLayoutSGVModel$$2;
            // Once every field is filled, the model is also stored under the index read from the
            // parcel, which is the key later back references in this parcel carry.
            parcelContext.put(int$$0, linearLayoutSGVModel$$2);
        }
        return linearLayoutSGVModel$$3;
    }

    @Override
    public LinearLayoutSGVModel getParcel() {
        return linearLayoutSGVModel;
    }
}
