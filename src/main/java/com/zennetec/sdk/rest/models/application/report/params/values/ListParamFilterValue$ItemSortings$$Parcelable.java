/*
 * Writes an ItemSortings object, its sort direction and Id, into an Android Parcel and reads it
 * back. It runs either nested inside ListParamFilterValue's sortingValue list with the parent's
 * IdentityCollection, or alone through CREATOR with a fresh one.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ListParamFilterValue$ItemSortings$$Parcelable implements Parcelable, ParcelWrapper<ListParamFilterValue.ItemSortings> {

    private ListParamFilterValue.ItemSortings itemSortings$$0;

    public ListParamFilterValue$ItemSortings$$Parcelable(ListParamFilterValue.ItemSortings itemSortings$$1) {
        itemSortings$$0 = itemSortings$$1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(itemSortings$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ListParamFilterValue.ItemSortings itemSortings$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        int identity$$0 = parcelContext$$0.getKey(itemSortings$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The key goes first, so read can tell a full record from a key-only back reference.
            parcel$$1.writeInt(parcelContext$$0.put(itemSortings$$1));
            // The flag is written as an int: true as 1, false as 0.
            parcel$$1.writeInt(itemSortings$$1.IsAscending ? 1 : 0);
            parcel$$1.writeString(itemSortings$$1.Id);
        }
    }

    @Override
    public ListParamFilterValue.ItemSortings getParcel() {
        return itemSortings$$0;
    }

    public static final Creator<ListParamFilterValue$ItemSortings$$Parcelable> CREATOR = new Creator<ListParamFilterValue$ItemSortings$$Parcelable>() {
        @Override
        public ListParamFilterValue$ItemSortings$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh context, so keys start over for this parcel.
            return new ListParamFilterValue$ItemSortings$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ListParamFilterValue$ItemSortings$$Parcelable[] newArray(int size) {
            return new ListParamFilterValue$ItemSortings$$Parcelable[size];
        }
    };

    /**
     * A key already in the context returns the earlier instance with no fields read; a reserved
     * key throws.
     */
    public static ListParamFilterValue.ItemSortings read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (parcelContext$$1.containsKey(identity$$1)) {
            if (parcelContext$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamFilterValue.ItemSortings) parcelContext$$1.get(identity$$1);
        }
        ListParamFilterValue.ItemSortings itemSortings$$2;
        int identity$$2 = parcelContext$$1.reserve();
        ListParamFilterValue.ItemSortings itemSortings$$3 = new ListParamFilterValue.ItemSortings();
        parcelContext$$1.put(identity$$2, itemSortings$$3);
        // Only 1 reads as true; any other int, including 0, gives false.
        itemSortings$$3.IsAscending = parcel$$3.readInt() == 1;
        itemSortings$$2 = itemSortings$$3;
        itemSortings$$2.Id = parcel$$3.readString();
        // Stored under the parcel's key, so later back references get this instance.
        parcelContext$$1.put(identity$$1, itemSortings$$2);
        return itemSortings$$2;
    }
}
