/*
 * Converts a BooleanParamValue to and from a Parcel field by field, with the same identity-id
 * handling as the other wrappers. A nullable Boolean is written as a presence int (-1 for null, 1
 * otherwise) followed by 1 or 0. A list is written as its size (-1 for null) followed by its
 * items. The encryptionContext goes last through JsonParcelSerializer. Read must consume exactly
 * the sequence write produced, so a new field must be added at the same position in both.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class BooleanParamValue$$Parcelable implements Parcelable, ParcelWrapper<BooleanParamValue> {
    public static final Creator<BooleanParamValue$$Parcelable> CREATOR = new Creator<BooleanParamValue$$Parcelable>() {
        @Override
        public BooleanParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new BooleanParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BooleanParamValue$$Parcelable[] newArray(int i) {
            return new BooleanParamValue$$Parcelable[i];
        }
    };
    private BooleanParamValue booleanParamValue$$0;

    @Override
    public BooleanParamValue getParcel() {
        return this.booleanParamValue$$0;
    }

    public BooleanParamValue$$Parcelable(BooleanParamValue booleanParamValue) {
        this.booleanParamValue$$0 = booleanParamValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.booleanParamValue$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A stored, unreserved id returns the earlier instance. A reserved id signals a loop into an
     * unfinished read and throws.
     */
    public static BooleanParamValue read(Parcel parcel, IdentityCollection parcelContext) {
        int readInt = parcel.readInt();
        if (parcelContext.containsKey(readInt)) {
            if (!parcelContext.isReserved(readInt)) {
                return (BooleanParamValue) parcelContext.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The instance is registered under a reserved key before reading, then under the parcel's
        // id at the end.
        int reserveId = parcelContext.reserve();
        BooleanParamValue booleanParamValue = new BooleanParamValue();
        parcelContext.put(reserveId, booleanParamValue);
        booleanParamValue.displayValue = parcel.readString();
        int readInt2 = parcel.readInt();
        Boolean bool = null;
        // The first int only decides presence: a negative value gives null. Otherwise a second int
        // of 1 gives true and any other value gives false. For example, ints 1 then 0 give
        // Boolean.FALSE.
        booleanParamValue.filterValue = readInt2 < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        booleanParamValue.encryptionField = parcel.readString();
        int readInt3 = parcel.readInt();
        // A count of -1 restores null, while 0 yields an empty list rather than null. For example,
        // 2, "a", "b" gives ["a", "b"].
        if (readInt3 < 0) {
            booleanParamValue.filterCategories = null;
        } else {
            ArrayList<String> arrayList = new ArrayList<>(readInt3);
            for (int i = 0; i < readInt3; i++) {
                arrayList.add(parcel.readString());
            }
            booleanParamValue.filterCategories = arrayList;
        }
        booleanParamValue.encryptionTable = parcel.readString();
        booleanParamValue.id = parcel.readString();
        booleanParamValue.type = parcel.readString();
        // This uses the same presence-then-value layout as filterValue, reading into the bool
        // local that starts as null.
        if (parcel.readInt() >= 0) {
            bool = Boolean.valueOf(parcel.readInt() == 1);
        }
        booleanParamValue.value = bool;
        int readInt4 = parcel.readInt();
        if (readInt4 < 0) {
            booleanParamValue.sortingValue = null;
        } else {
            ArrayList<ListParamFilterValue.ItemSortings> arrayList2 = new ArrayList<>(readInt4);
            for (int i2 = 0; i2 < readInt4; i2++) {
                // Each item is read with the shared parcelContext, so an ItemSortings instance
                // that appeared earlier in this parcel comes back as that same object.
                arrayList2.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, parcelContext));
            }
            booleanParamValue.sortingValue = arrayList2;
        }
        // JsonParcelSerializer must consume exactly what writeJson wrote as the last step of
        // write.
        booleanParamValue.encryptionContext = new JsonParcelSerializer().fromParcel(parcel);
        parcelContext.put(readInt, booleanParamValue);
        return booleanParamValue;
    }

    public static void write(BooleanParamValue booleanParamValue, Parcel parcel, int i, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(booleanParamValue);
        // -1 means this object is new to the context. Otherwise only its existing id is written.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelContext.put(booleanParamValue));
        parcel.writeString(booleanParamValue.displayValue);
        // i2 starts at 1 and is cleared only when value is false, so it holds the 0/1 int written
        // after value's presence marker.
        int i2 = 1;
        if (booleanParamValue.filterValue == null) {
            // A null filterValue writes the single marker -1 and no second int, which read relies
            // on to skip the value.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(booleanParamValue.filterValue.booleanValue() ? 1 : 0);
        }
        parcel.writeString(booleanParamValue.encryptionField);
        if (booleanParamValue.filterCategories == null) {
            parcel.writeInt(-1);
        } else {
            // The size precedes the strings so read knows how many to take, and -1 marks a null
            // list.
            parcel.writeInt(booleanParamValue.filterCategories.size());
            for (String str : booleanParamValue.filterCategories) {
                parcel.writeString(str);
            }
        }
        parcel.writeString(booleanParamValue.encryptionTable);
        parcel.writeString(booleanParamValue.id);
        parcel.writeString(booleanParamValue.type);
        if (booleanParamValue.value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            if (!booleanParamValue.value.booleanValue()) {
                i2 = 0;
            }
            parcel.writeInt(i2);
        }
        if (booleanParamValue.sortingValue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(booleanParamValue.sortingValue.size());
            for (ListParamFilterValue.ItemSortings itemSortings : booleanParamValue.sortingValue) {
                // Passing the same context lets an item already written in this parcel go out as
                // just its id.
                ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings, parcel, i, parcelContext);
            }
        }
        new JsonParcelSerializer().writeJson(booleanParamValue.encryptionContext, parcel);
    }
}
