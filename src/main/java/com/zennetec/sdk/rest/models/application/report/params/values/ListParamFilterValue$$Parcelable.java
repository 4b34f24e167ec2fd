/*
 * Writes a ListParamFilterValue and the objects it holds into an Android Parcel and rebuilds it
 * from one, using Parceler's IdentityCollection to track each object already handled. The instance
 * writeToParcel and CREATOR each start a new context, then call the static write or read. These
 * pass the same context down to the FilterConditions and ItemSortings wrappers, so an object seen
 * twice is stored once and read back as one instance. The parcel carries no field names, so write
 * and read must handle the fields in the same order.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class ListParamFilterValue$$Parcelable implements Parcelable, ParcelWrapper<ListParamFilterValue> {

    /**
     * The wrapped model object: set by the constructor, either by a caller wrapping a value to
     * send or by CREATOR after read, and returned by getParcel.
     */
    private ListParamFilterValue listParamFilterValue$$0;

    public ListParamFilterValue$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue listParamFilterValue$$2) {
        listParamFilterValue$$0 = listParamFilterValue$$2;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the Parcelable content
        // flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts an empty identity context, so keys count from the start of
        // this parcel and line up with the keys CREATOR's read will reserve.
        write(listParamFilterValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ListParamFilterValue listParamFilterValue$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        // getKey gives -1 for an object not yet written in this context, and its key otherwise.
        int identity$$0 = parcelContext$$0.getKey(listParamFilterValue$$1);
        if (identity$$0 != -1) {
            // Repeat reference: only the key is written, and read returns the instance it built
            // earlier for that key.
            parcel$$1.writeInt(identity$$0);
        } else {
            // First sighting: put registers the object and returns its new key. The key goes first
            // so read can tell a full record from a key-only back reference.
            parcel$$1.writeInt(parcelContext$$0.put(listParamFilterValue$$1));
            // Fields follow in a fixed order that read repeats exactly: displayValue, filterValue,
            // encryptionField, filterCategories, encryptionTable, id, type, value, sortingValue,
            // encryptionContext.
            parcel$$1.writeString(listParamFilterValue$$1.displayValue);
            if (listParamFilterValue$$1.filterValue == null) {
                // A count of -1 marks a null list and 0 marks an empty one; for two conditions the
                // parcel holds 2 followed by two condition records.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(listParamFilterValue$$1.filterValue.size());
                for (ListParamFilterValue.FilterConditions listParamFilterValue$$3 : listParamFilterValue$$1.filterValue) {
                    // The shared context goes down to the nested writer, so a condition object
                    // that also appears in value is written in full only once.
                    com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$FilterConditions$$Parcelable.write(listParamFilterValue$$3, parcel$$1, flags, parcelContext$$0);
                }
            }
            parcel$$1.writeString(listParamFilterValue$$1.encryptionField);
            if (listParamFilterValue$$1.filterCategories == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(listParamFilterValue$$1.filterCategories.size());
                for (String string$$0 : listParamFilterValue$$1.filterCategories) {
                    parcel$$1.writeString(string$$0);
                }
            }
            parcel$$1.writeString(listParamFilterValue$$1.encryptionTable);
            parcel$$1.writeString(listParamFilterValue$$1.id);
            parcel$$1.writeString(listParamFilterValue$$1.type);
            if (listParamFilterValue$$1.value == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(listParamFilterValue$$1.value.size());
                for (ListParamFilterValue.FilterConditions listParamFilterValue$$4 : listParamFilterValue$$1.value) {
                    com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$FilterConditions$$Parcelable.write(listParamFilterValue$$4, parcel$$1, flags, parcelContext$$0);
                }
            }
            if (listParamFilterValue$$1.sortingValue == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(listParamFilterValue$$1.sortingValue.size());
                for (ListParamFilterValue.ItemSortings listParamFilterValue$$5 : listParamFilterValue$$1.sortingValue) {
                    com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$ItemSortings$$Parcelable.write(listParamFilterValue$$5, parcel$$1, flags, parcelContext$$0);
                }
            }
            // encryptionContext is written last through JsonParcelSerializer, and read takes it
            // back at the same final position.
            new JsonParcelSerializer().writeJson(listParamFilterValue$$1.encryptionContext, parcel$$1);
        }
    }

    @Override
    public ListParamFilterValue getParcel() {
        return listParamFilterValue$$0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild the wrapper from a parcel.
     */
    public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$$Parcelable>() {
        @Override
        public com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$$Parcelable[size];
        }
    };

    /**
     * Reads one ListParamFilterValue record in the order write produced it. It shares
     * parcelContext$$1 with the nested readers, so back references resolve to instances built
     * earlier in the same parcel.
     */
    public static ListParamFilterValue read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A known key means this record was already read, so no fields follow the key in the
        // parcel.
        if (parcelContext$$1.containsKey(identity$$1)) {
            // A key that is still reserved names an object whose building has not finished, and
            // the read stops with an exception instead of returning it.
            if (parcelContext$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListParamFilterValue) parcelContext$$1.get(identity$$1);
        }
        ListParamFilterValue listParamFilterValue$$6;
        // The empty instance is registered before its fields are read, so keys handed out to
        // nested records follow the same order the writer used.
        int identity$$2 = parcelContext$$1.reserve();
        ListParamFilterValue listParamFilterValue$$7 = new ListParamFilterValue();
        parcelContext$$1.put(identity$$2, listParamFilterValue$$7);
        listParamFilterValue$$7.displayValue = parcel$$3.readString();
        int int$$1 = parcel$$3.readInt();
        ArrayList<ListParamFilterValue.FilterConditions> arrayList$$1;
        // A negative count is the -1 that write uses for null, so the field stays null rather than
        // becoming an empty list.
        if (int$$1 < 0) {
            arrayList$$1 = null;
        } else {
            // The count doubles as the initial capacity; a count of 0 yields an empty, non-null
            // list.
            arrayList$$1 = new ArrayList<ListParamFilterValue.FilterConditions>(int$$1);
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue.FilterConditions filterConditions$$0 = com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$FilterConditions$$Parcelable.read(parcel$$3, parcelContext$$1);
                arrayList$$1.add(filterConditions$$0);
            }
        }
        listParamFilterValue$$7.filterValue = arrayList$$1;
        listParamFilterValue$$7.encryptionField = parcel$$3.readString();
        int int$$3 = parcel$$3.readInt();
        List<String> list$$1;
        if (int$$3 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<String>(int$$3);
            for (int int$$2 = 0; int$$2 < int$$3; int$$2++) {
                String string$$1 = parcel$$3.readString();
                list$$1.add(string$$1);
            }
        }
        listParamFilterValue$$7.filterCategories = list$$1;
        listParamFilterValue$$7.encryptionTable = parcel$$3.readString();
        listParamFilterValue$$6 = listParamFilterValue$$7;
        listParamFilterValue$$6.id = parcel$$3.readString();
        listParamFilterValue$$7.type = parcel$$3.readString();
        int int$$5 = parcel$$3.readInt();
        ArrayList<ListParamFilterValue.FilterConditions> arrayList$$3;
        if (int$$5 < 0) {
            arrayList$$3 = null;
        } else {
            arrayList$$3 = new ArrayList<ListParamFilterValue.FilterConditions>(int$$5);
            for (int int$$4 = 0; int$$4 < int$$5; int$$4++) {
                com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue.FilterConditions filterConditions$$1 = com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$FilterConditions$$Parcelable.read(parcel$$3, parcelContext$$1);
                arrayList$$3.add(filterConditions$$1);
            }
        }
        listParamFilterValue$$6.value = arrayList$$3;
        int int$$7 = parcel$$3.readInt();
        ArrayList<ListParamFilterValue.ItemSortings> arrayList$$5;
        if (int$$7 < 0) {
            arrayList$$5 = null;
        } else {
            arrayList$$5 = new ArrayList<ListParamFilterValue.ItemSortings>(int$$7);
            for (int int$$6 = 0; int$$6 < int$$7; int$$6++) {
                com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue.ItemSortings itemSortings$$0 = com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$ItemSortings$$Parcelable.read(parcel$$3, parcelContext$$1);
                arrayList$$5.add(itemSortings$$0);
            }
        }
        listParamFilterValue$$6.sortingValue = arrayList$$5;
        listParamFilterValue$$6.encryptionContext = new JsonParcelSerializer().fromParcel(parcel$$3);
        // The instance is then stored under the key taken from the parcel, so later back
        // references with that key return it.
        parcelContext$$1.put(identity$$1, listParamFilterValue$$6);
        return listParamFilterValue$$6;
    }
}
