/*
 * Writes an Operations object, its OperatorName and its Value list, into an Android Parcel and
 * reads it back. It runs either nested inside a FilterConditions record with the shared
 * IdentityCollection, or alone through CREATOR. Value has no wrapper of its own:
 * ParcelableItemSerializer writes and reads it as a single item.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.List;

import org.parceler.ParcelerRuntimeException;

import app.upload2.ParcelableItemSerializer;

public class ListParamFilterValue$Operations$$Parcelable implements Parcelable, ParcelWrapper<ListParamFilterValue.Operations> {

    private ListParamFilterValue.Operations operations$$0;

    public ListParamFilterValue$Operations$$Parcelable(ListParamFilterValue.Operations operations$$1) {
        operations$$0 = operations$$1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(operations$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ListParamFilterValue.Operations operations$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        int identity$$0 = parcelContext$$0.getKey(operations$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // Key first; a repeat of the same object in one parcel writes only the key.
            parcel$$1.writeInt(parcelContext$$0.put(operations$$1));
            parcel$$1.writeString(operations$$1.OperatorName);
            // Value is handed whole to ParcelableItemSerializer, and read calls fromParcel at the
            // same position, right after OperatorName.
            new ParcelableItemSerializer().toParcel(operations$$1.Value, parcel$$1);
        }
    }

    @Override
    public ListParamFilterValue.Operations getParcel() {
        return operations$$0;
    }

    public static final Creator<ListParamFilterValue$Operations$$Parcelable> CREATOR = new Creator<ListParamFilterValue$Operations$$Parcelable>() {
        @Override
        public ListParamFilterValue$Operations$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ListParamFilterValue$Operations$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ListParamFilterValue$Operations$$Parcelable[] newArray(int size) {
            return new ListParamFilterValue$Operations$$Parcelable[size];
        }
    };

    public static ListParamFilterValue.Operations read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (parcelContext$$1.containsKey(identity$$1)) {
            if (parcelContext$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamFilterValue.Operations) parcelContext$$1.get(identity$$1);
        }
        ListParamFilterValue.Operations operations$$2;
        int identity$$2 = parcelContext$$1.reserve();
        ListParamFilterValue.Operations operations$$3 = new ListParamFilterValue.Operations();
        // Registered before its fields are read, as the other readers in this package do.
        parcelContext$$1.put(identity$$2, operations$$3);
        operations$$3.OperatorName = parcel$$3.readString();
        operations$$2 = operations$$3;
        // fromParcel's result is cast to a raw List and assigned as List<JsonElement> without its
        // elements being checked.
        operations$$2.Value = (List) new ParcelableItemSerializer().fromParcel(parcel$$3);
        // Stored under the key read first, so back references to it resolve to this instance.
        parcelContext$$1.put(identity$$1, operations$$2);
        return operations$$2;
    }
}
