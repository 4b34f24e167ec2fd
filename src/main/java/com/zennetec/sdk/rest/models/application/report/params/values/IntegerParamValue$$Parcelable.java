/*
 * Flattens an IntegerParamValue into an Android Parcel and rebuilds it. The field order matches
 * ImageParamValue, but filterValue and value are single Long numbers, not lists. Each of those is
 * written as a flag int followed by a long, with -1 meaning null. The static write and read share
 * one IdentityCollection across nested ItemSortings so repeated objects are written once.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue.ItemSortings;

import app.upload2.JsonParcelSerializer;

public class IntegerParamValue$$Parcelable implements Parcelable, ParcelWrapper<IntegerParamValue> {

    private IntegerParamValue integerParamValue$$0;

    public static final Creator<IntegerParamValue$$Parcelable> CREATOR = new Creator<IntegerParamValue$$Parcelable>() {
        @Override
        public IntegerParamValue$$Parcelable createFromParcel(Parcel in) {
            return new IntegerParamValue$$Parcelable(IntegerParamValue$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public IntegerParamValue$$Parcelable[] newArray(int size) {
            return new IntegerParamValue$$Parcelable[size];
        }
    };

    public IntegerParamValue$$Parcelable(IntegerParamValue integerParamValue$$2) {
        integerParamValue$$0 = integerParamValue$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection makes this parcel self-contained: keys assigned here mean
        // nothing to any other parcel.
        write(integerParamValue$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(IntegerParamValue integerParamValue$$1, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // A key other than -1 means this instance was already written in this pass, so only the
        // key is written.
        int reference = parcelContext.getKey(integerParamValue$$1);
        if (reference != -1) {
            parcel.writeInt(reference);
        } else {
            parcel.writeInt(parcelContext.put(integerParamValue$$1));
            parcel.writeString(integerParamValue$$1.displayValue);
            if (integerParamValue$$1.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                // The 1 is only a presence flag. Any non-negative value would pass read's check,
                // but the long must follow directly. For example, filterValue 42 writes 1 then
                // 42L, while null writes -1 and no long.
                parcel.writeInt(1);
                parcel.writeLong(integerParamValue$$1.filterValue.longValue());
            }
            parcel.writeString(integerParamValue$$1.encryptionField);
            // A null list writes -1 and reads back null, while an empty list writes 0 and reads
            // back as an empty ArrayList.
            if (integerParamValue$$1.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(integerParamValue$$1.filterCategories.size());
                Iterator<String> iterator = integerParamValue$$1.filterCategories.iterator();
                while (iterator.hasNext()) {
                    parcel.writeString(iterator.next());
                }
            }
            parcel.writeString(integerParamValue$$1.encryptionTable);
            parcel.writeString(integerParamValue$$1.id);
            parcel.writeString(integerParamValue$$1.type);
            if (integerParamValue$$1.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(integerParamValue$$1.value.longValue());
            }
            if (integerParamValue$$1.sortingValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(integerParamValue$$1.sortingValue.size());
                Iterator<ItemSortings> iterator2 = integerParamValue$$1.sortingValue.iterator();
                while (iterator2.hasNext()) {
                    // Sortings go through the shared parcelContext, so an ItemSortings already
                    // written elsewhere in this pass costs only its key.
                    ListParamFilterValue$ItemSortings$$Parcelable.write(iterator2.next(), parcel, flags, parcelContext);
                }
            }
            new JsonParcelSerializer().writeJson(integerParamValue$$1.encryptionContext, parcel);
        }
    }

    /**
     * Reads the fields in write's order. A Parcel is positional, so reading a field out of order
     * corrupts every value after it.
     */
    public static IntegerParamValue read(Parcel parcel, IdentityCollection parcelContext) {
        Long filterValue;
        ArrayList<String> categories;
        ArrayList<ItemSortings> sortings;
        int identity = parcel.readInt();
        // An identity already in the collection returns the earlier instance, unless it is still
        // reserved, which throws.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (IntegerParamValue) parcelContext.get(identity);
        }
        // The empty instance is placed in a reserved slot before any field is read.
        Integer reservedIdentity = Integer.valueOf(parcelContext.reserve());
        IntegerParamValue integerParamValue = new IntegerParamValue();
        parcelContext.put(reservedIdentity.intValue(), integerParamValue);
        integerParamValue.displayValue = parcel.readString();
        // The flag must be consumed before the long. With a negative flag no long was written, so
        // reading one would take the next field's bytes.
        if (parcel.readInt() < 0) {
            filterValue = null;
        } else {
            filterValue = Long.valueOf(parcel.readLong());
        }
        integerParamValue.filterValue = filterValue;
        integerParamValue.encryptionField = parcel.readString();
        int categoryCount = parcel.readInt();
        if (categoryCount < 0) {
            categories = null;
        } else {
            categories = new ArrayList<>(categoryCount);
            for (int i = 0; i < categoryCount; i++) {
                categories.add(parcel.readString());
            }
        }
        integerParamValue.filterCategories = categories;
        integerParamValue.encryptionTable = parcel.readString();
        integerParamValue.id = parcel.readString();
        integerParamValue.type = parcel.readString();
        // Java evaluates readInt before the conditional branch, so readLong runs only when the
        // flag is non-negative, matching write's layout for value.
        integerParamValue.value = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        int sortingCount = parcel.readInt();
        if (sortingCount < 0) {
            sortings = null;
        } else {
            sortings = new ArrayList<>(sortingCount);
            for (int i = 0; i < sortingCount; i++) {
                sortings.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, parcelContext));
            }
        }
        integerParamValue.sortingValue = sortings;
        integerParamValue.encryptionContext = new JsonParcelSerializer().fromParcel(parcel);
        // The result is stored under the identity read at the start, so later key-only references
        // in this parcel return this same object.
        parcelContext.put(identity, integerParamValue);
        return integerParamValue;
    }

    @Override
    public IntegerParamValue getParcel() {
        return integerParamValue$$0;
    }
}
