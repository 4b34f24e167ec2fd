/*
 * Converts a ListParamValue to and from an Android Parcel field by field, so it can be passed
 * wherever Android expects a Parcelable. The wrapper holds one instance. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read, which other wrappers may also call with a context they already hold. write and read
 * must visit fields in exactly the same order: display value, filter items, encryption field,
 * filter categories, encryption table, id, type, value items, sortings, then the JSON encryption
 * context. Each list is prefixed by its size, and -1 stands for null.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class ListParamValue$$Parcelable implements Parcelable, ParcelWrapper<ListParamValue> {

    /**
     * The instance being wrapped; writeToParcel serialises it and getParcel hands it back.
     */
    private ListParamValue listParamValue$$0;

    public ListParamValue$$Parcelable(ListParamValue listParamValue$$2) {
        listParamValue$$0 = listParamValue$$2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means repeated objects are recognised only
        // within this one write.
        write(listParamValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ListParamValue listParamValue$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        // getKey gives -1 for an object not yet written in this context. Otherwise only its
        // earlier id is written: an instance first written as id 3 and met again writes just 3,
        // and read turns that back into the same object.
        int identity$$0 = parcelContext$$0.getKey(listParamValue$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns the id before any field is written, so a nested value that refers back
            // to this object writes only the id instead of recursing.
            parcel$$1.writeInt(parcelContext$$0.put(listParamValue$$1));
            parcel$$1.writeString(listParamValue$$1.displayValue);
            // A null list is written as size -1 and an empty one as size 0, so read can restore
            // null and empty as different values.
            if (listParamValue$$1.filterValue == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(listParamValue$$1.filterValue.size());
                for (ParamListItem paramListItem$$1 : listParamValue$$1.filterValue) {
                    // Filter items are written through their own Parcelable implementation,
                    // outside the shared identity context.
                    parcel$$1.writeParcelable(paramListItem$$1, flags);
                }
            }
            parcel$$1.writeString(listParamValue$$1.encryptionField);
            if (listParamValue$$1.filterCategories == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(listParamValue$$1.filterCategories.size());
                for (String string$$1 : listParamValue$$1.filterCategories) {
                    parcel$$1.writeString(string$$1);
                }
            }
            parcel$$1.writeString(listParamValue$$1.encryptionTable);
            parcel$$1.writeString(listParamValue$$1.id);
            parcel$$1.writeString(listParamValue$$1.type);
            if (listParamValue$$1.value == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(listParamValue$$1.value.size());
                for (ParamListItem paramListItem$$3 : listParamValue$$1.value) {
                    parcel$$1.writeParcelable(paramListItem$$3, flags);
                }
            }
            if (listParamValue$$1.sortingValue == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(listParamValue$$1.sortingValue.size());
                for (ListParamFilterValue.ItemSortings itemSortings$$1 : listParamValue$$1.sortingValue) {
                    // Sortings are written with the shared context, so an ItemSortings already
                    // written earlier in this parcel costs only its id.
                    ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings$$1, parcel$$1, flags, parcelContext$$0);
                }
            }
            // The encryption context goes last as JSON; read expects it right after the sortings.
            new JsonParcelSerializer().writeJson(listParamValue$$1.encryptionContext, parcel$$1);
        }
    }

    public static final Parcelable.Creator<ListParamValue$$Parcelable> CREATOR = new Creator<ListParamValue$$Parcelable>() {

        @Override
        public ListParamValue$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh context here pairs with the fresh one writeToParcel started.
            return new ListParamValue$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ListParamValue$$Parcelable[] newArray(int size) {
            return new ListParamValue$$Parcelable[size];
        }
    };

    public static ListParamValue read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A known id means the object was already read from this parcel. A reserved id means it is
        // still being built, and the code rejects that as an instance loop.
        if (parcelContext$$1.containsKey(identity$$1)) {
            if (parcelContext$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (ListParamValue) parcelContext$$1.get(identity$$1);
        }
        // The new instance is registered before its fields are read, so a nested value that refers
        // back to it resolves to this same object.
        int nextId$$0 = parcelContext$$1.reserve();
        ListParamValue listParamValue$$3 = new ListParamValue();

        parcelContext$$1.put(nextId$$0, listParamValue$$3);
        listParamValue$$3.displayValue = parcel$$3.readString();
        int size$$0 = parcel$$3.readInt();
        ArrayList<ParamListItem> arrayList$$0;
        // A negative size is the null marker that write produced; zero yields an empty list.
        if (size$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<>(size$$0);
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                // Items are recreated with this class's class loader so that their classes can be
                // found.
                arrayList$$0.add((ParamListItem) parcel$$3.readParcelable(ListParamValue$$Parcelable.class.getClassLoader()));
            }
        }
        listParamValue$$3.filterValue = arrayList$$0;
        listParamValue$$3.encryptionField = parcel$$3.readString();
        int size$$1 = parcel$$3.readInt();
        ArrayList<String> arrayList$$1;
        if (size$$1 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new ArrayList<>(size$$1);
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                arrayList$$1.add(parcel$$3.readString());
            }
        }
        listParamValue$$3.filterCategories = arrayList$$1;
        listParamValue$$3.encryptionTable = parcel$$3.readString();
        listParamValue$$3.id = parcel$$3.readString();
        listParamValue$$3.type = parcel$$3.readString();
        int size$$2 = parcel$$3.readInt();
        ArrayList<ParamListItem> arrayList$$2;
        if (size$$2 < 0) {
            arrayList$$2 = null;
        } else {
            arrayList$$2 = new ArrayList<>(size$$2);
            for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
                arrayList$$2.add((ParamListItem) parcel$$3.readParcelable(ListParamValue$$Parcelable.class.getClassLoader()));
            }
        }
        listParamValue$$3.value = arrayList$$2;
        int size$$3 = parcel$$3.readInt();
        ArrayList<ListParamFilterValue.ItemSortings> arrayList$$3;
        if (size$$3 < 0) {
            arrayList$$3 = null;
        } else {
            arrayList$$3 = new ArrayList<>(size$$3);
            for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
                arrayList$$3.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel$$3, parcelContext$$1));
            }
        }
        listParamValue$$3.sortingValue = arrayList$$3;
        listParamValue$$3.encryptionContext = new JsonParcelSerializer().fromParcel(parcel$$3);
        // Storing the instance under the id read from the stream lets a later occurrence of that
        // id return it.
        parcelContext$$1.put(identity$$1, listParamValue$$3);
        return listParamValue$$3;
    }

    @Override
    public ListParamValue getParcel() {
        return listParamValue$$0;
    }
}
