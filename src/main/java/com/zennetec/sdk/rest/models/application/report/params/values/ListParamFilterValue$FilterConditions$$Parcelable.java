/*
 * Writes a FilterConditions object into an Android Parcel and reads it back, either as a nested
 * step of ListParamFilterValue's parcel or alone through CREATOR. Each record starts with an
 * identity key from the shared IdentityCollection. A full record then holds EncryptionContext, Id
 * and the Operations list, whose items go through the Operations wrapper with the same context.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class ListParamFilterValue$FilterConditions$$Parcelable implements Parcelable, ParcelWrapper<ListParamFilterValue.FilterConditions> {

    private ListParamFilterValue.FilterConditions filterConditions$$0;

    public ListParamFilterValue$FilterConditions$$Parcelable(ListParamFilterValue.FilterConditions filterConditions$$1) {
        filterConditions$$0 = filterConditions$$1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A top-level write gets its own context; nested calls arrive through the static write
        // carrying the parent's context.
        write(filterConditions$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ListParamFilterValue.FilterConditions filterConditions$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        int identity$$0 = parcelContext$$0.getKey(filterConditions$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // New object: its key is written first, then its fields; an object already in the
            // context gets only its key, written above.
            parcel$$1.writeInt(parcelContext$$0.put(filterConditions$$1));
            // EncryptionContext goes first, ahead of Id, and read takes it back in the same first
            // position.
            new JsonParcelSerializer().writeJson(filterConditions$$1.EncryptionContext, parcel$$1);
            parcel$$1.writeString(filterConditions$$1.Id);
            if (filterConditions$$1.Operations == null) {
                // -1 stands for a null Operations list, so read restores null instead of an empty
                // list.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(filterConditions$$1.Operations.size());
                for (ListParamFilterValue.Operations listParamFilterValue$Operations$$2 : filterConditions$$1.Operations) {
                    com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$Operations$$Parcelable.write(listParamFilterValue$Operations$$2, parcel$$1, flags, parcelContext$$0);
                }
            }
        }
    }

    @Override
    public ListParamFilterValue.FilterConditions getParcel() {
        return filterConditions$$0;
    }

    public static final Creator<ListParamFilterValue$FilterConditions$$Parcelable> CREATOR = new Creator<ListParamFilterValue$FilterConditions$$Parcelable>() {
        @Override
        public ListParamFilterValue$FilterConditions$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ListParamFilterValue$FilterConditions$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ListParamFilterValue$FilterConditions$$Parcelable[] newArray(int size) {
            return new ListParamFilterValue$FilterConditions$$Parcelable[size];
        }
    };

    /**
     * Mirrors write. A known key returns the earlier instance and a reserved key throws. Otherwise
     * a new FilterConditions is built and registered before its fields are read.
     */
    public static ListParamFilterValue.FilterConditions read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (parcelContext$$1.containsKey(identity$$1)) {
            if (parcelContext$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamFilterValue.FilterConditions) parcelContext$$1.get(identity$$1);
        }
        ListParamFilterValue.FilterConditions filterConditions$$2;
        int identity$$2 = parcelContext$$1.reserve();
        ListParamFilterValue.FilterConditions filterConditions$$3 = new ListParamFilterValue.FilterConditions();
        parcelContext$$1.put(identity$$2, filterConditions$$3);
        filterConditions$$3.EncryptionContext = new JsonParcelSerializer().fromParcel(parcel$$3);
        filterConditions$$2 = filterConditions$$3;
        filterConditions$$2.Id = parcel$$3.readString();
        int int$$1 = parcel$$3.readInt();
        java.util.ArrayList<ListParamFilterValue.Operations> arrayList$$1;
        // A negative count is the null marker; otherwise the count sets both the list capacity and
        // the number of Operations records that follow.
        if (int$$1 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new java.util.ArrayList<ListParamFilterValue.Operations>(int$$1);
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                ListParamFilterValue.Operations operations$$0 = com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$Operations$$Parcelable.read(parcel$$3, parcelContext$$1);
                arrayList$$1.add(operations$$0);
            }
        }
        filterConditions$$3.Operations = arrayList$$1;
        // The finished object is stored under the key read from the parcel, for later back
        // references.
        parcelContext$$1.put(identity$$1, filterConditions$$2);
        return filterConditions$$2;
    }
}
