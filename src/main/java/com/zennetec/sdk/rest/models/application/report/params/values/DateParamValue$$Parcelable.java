/*
 * Converts a DateParamValue to and from a Parcel field by field, with the same identity-id
 * handling as the other wrappers. The inputType goes first as its enum name. Nullable Longs are
 * written as a presence int (-1 for null, 1 otherwise) followed by the long, lists as a size (-1
 * for null) followed by their items, and the encryptionContext last through JsonParcelSerializer.
 * Read mirrors write in this order: inputType, displayValue, filterValue, encryptionField,
 * filterCategories, encryptionTable, id, type, value, sortingValue, encryptionContext. Any change
 * must keep the two in step.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.field.Input;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class DateParamValue$$Parcelable implements Parcelable, ParcelWrapper<DateParamValue> {
    public static final Creator<DateParamValue$$Parcelable> CREATOR = new Creator<DateParamValue$$Parcelable>() {
        @Override
        public DateParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new DateParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DateParamValue$$Parcelable[] newArray(int i) {
            return new DateParamValue$$Parcelable[i];
        }
    };
    private DateParamValue dateParamValue$$0;

    @Override
    public DateParamValue getParcel() {
        return this.dateParamValue$$0;
    }

    public DateParamValue$$Parcelable(DateParamValue dateParamValue) {
        this.dateParamValue$$0 = dateParamValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.dateParamValue$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A stored, unreserved id returns the earlier instance. A reserved id means a loop into an
     * unfinished read, which throws.
     */
    public static DateParamValue read(Parcel parcel, IdentityCollection parcelContext) {
        int readInt = parcel.readInt();
        if (parcelContext.containsKey(readInt)) {
            if (!parcelContext.isReserved(readInt)) {
                return (DateParamValue) parcelContext.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The instance is registered under a reserved key before its fields are read, then under
        // the parcel's id once they are set.
        int reserveId = parcelContext.reserve();
        DateParamValue dateParamValue = new DateParamValue();
        parcelContext.put(reserveId, dateParamValue);
        String readString = parcel.readString();
        Long l = null;
        // A null name gives a null inputType. Any other string must be an Input.InputType
        // constant, or valueOf throws.
        dateParamValue.inputType = readString == null ? null : Enum.valueOf(Input.InputType.class, readString);
        dateParamValue.displayValue = parcel.readString();
        // A negative presence int gives null without reading a long. Otherwise the next long is
        // boxed. For example, ints 1 then long 5 give Long 5.
        dateParamValue.filterValue = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        dateParamValue.encryptionField = parcel.readString();
        int readInt2 = parcel.readInt();
        // -1 restores a null list, while 0 gives an empty one. The count also sets the initial
        // capacity.
        if (readInt2 < 0) {
            dateParamValue.filterCategories = null;
        } else {
            ArrayList<String> arrayList = new ArrayList<>(readInt2);
            for (int i = 0; i < readInt2; i++) {
                arrayList.add(parcel.readString());
            }
            dateParamValue.filterCategories = arrayList;
        }
        dateParamValue.encryptionTable = parcel.readString();
        dateParamValue.id = parcel.readString();
        dateParamValue.type = parcel.readString();
        // This uses the same presence-then-long layout as filterValue, reading into l, which stays
        // null when the marker is negative.
        if (parcel.readInt() >= 0) {
            l = Long.valueOf(parcel.readLong());
        }
        dateParamValue.value = l;
        int readInt3 = parcel.readInt();
        if (readInt3 < 0) {
            dateParamValue.sortingValue = null;
        } else {
            ArrayList<ListParamFilterValue.ItemSortings> arrayList2 = new ArrayList<>(readInt3);
            for (int i2 = 0; i2 < readInt3; i2++) {
                // The shared parcelContext lets a repeated ItemSortings instance resolve to the
                // object read earlier.
                arrayList2.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, parcelContext));
            }
            dateParamValue.sortingValue = arrayList2;
        }
        // This is the final read, pairing with writeJson at the end of write.
        dateParamValue.encryptionContext = new JsonParcelSerializer().fromParcel(parcel);
        parcelContext.put(readInt, dateParamValue);
        return dateParamValue;
    }

    public static void write(DateParamValue dateParamValue, Parcel parcel, int i, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(dateParamValue);
        // An id other than -1 means the object was already written through this context, so only
        // the id goes out.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelContext.put(dateParamValue));
        Input.InputType inputType = dateParamValue.inputType;
        // The enum goes out by name(), with null for a missing inputType.
        parcel.writeString(inputType == null ? null : inputType.name());
        parcel.writeString(dateParamValue.displayValue);
        // A null filterValue writes only -1. Otherwise it writes 1 and then the long, which
        // matches the two reads in read.
        if (dateParamValue.filterValue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(dateParamValue.filterValue.longValue());
        }
        parcel.writeString(dateParamValue.encryptionField);
        if (dateParamValue.filterCategories == null) {
            parcel.writeInt(-1);
        } else {
            // The size comes first so read knows how many strings follow.
            parcel.writeInt(dateParamValue.filterCategories.size());
            for (String str : dateParamValue.filterCategories) {
                parcel.writeString(str);
            }
        }
        parcel.writeString(dateParamValue.encryptionTable);
        parcel.writeString(dateParamValue.id);
        parcel.writeString(dateParamValue.type);
        // This uses the same presence marker as filterValue, so a null value costs one int and a
        // set one costs an int plus a long.
        if (dateParamValue.value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(dateParamValue.value.longValue());
        }
        if (dateParamValue.sortingValue == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dateParamValue.sortingValue.size());
            for (ListParamFilterValue.ItemSortings itemSortings : dateParamValue.sortingValue) {
                // Each item is written with the same context, so repeats become ids.
                ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings, parcel, i, parcelContext);
            }
        }
        // The JSON context is written last and must stay last to match read.
        new JsonParcelSerializer().writeJson(dateParamValue.encryptionContext, parcel);
    }
}
