/*
 * Parcels a MultiEntryParamValue, whose filter and value lists hold ParamValueWrapper entries,
 * into an Android Parcel and back. The layout matches the other parameter-value wrappers: identity
 * id, display value, filter list, encryption field, categories, encryption table, id, type, value
 * list, sortings, and then the JSON encryption context, with -1 marking a null list. Unlike the
 * items of ListParamValue, each entry here is written through ParamValueWrapper$$Parcelable with
 * the shared IdentityCollection. An entry that appears in both lists is therefore written once and
 * restored as one object. write and read must stay in step field by field.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class MultiEntryParamValue$$Parcelable implements Parcelable, ParcelWrapper<MultiEntryParamValue> {

    /**
     * The wrapped value; getParcel returns it as is.
     */
    private MultiEntryParamValue multiEntryParamValue$$0;

    public MultiEntryParamValue$$Parcelable(MultiEntryParamValue multiEntryParamValue$$2) {
        multiEntryParamValue$$0 = multiEntryParamValue$$2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are involved, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Each top-level write gets its own context, so identities are never shared across
        // separate parcels.
        write(multiEntryParamValue$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(MultiEntryParamValue multiEntryParamValue$$1, Parcel parcel$$2, int flags, IdentityCollection parcelContext$$0) {
        // getKey returns -1 for an object not seen in this write; otherwise only the id goes out
        // and read maps it back to the earlier instance.
        int identity$$0 = parcelContext$$0.getKey(multiEntryParamValue$$1);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            // The id is reserved in the context before the fields, so entries that refer back to
            // this value write just the id.
            parcel$$2.writeInt(parcelContext$$0.put(multiEntryParamValue$$1));
            parcel$$2.writeString(multiEntryParamValue$$1.displayValue);
            // -1 encodes a null list and 0 an empty one.
            if (multiEntryParamValue$$1.filterValue == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(multiEntryParamValue$$1.filterValue.size());
                for (ParamValueWrapper paramValueWrapper$$1 : multiEntryParamValue$$1.filterValue) {
                    // Entries share the context, so a wrapper met again later, for example in the
                    // value list, is written as its id only.
                    ParamValueWrapper$$Parcelable.write(paramValueWrapper$$1, parcel$$2, flags, parcelContext$$0);
                }
            }
            parcel$$2.writeString(multiEntryParamValue$$1.encryptionField);
            if (multiEntryParamValue$$1.filterCategories == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(multiEntryParamValue$$1.filterCategories.size());
                for (String string$$1 : multiEntryParamValue$$1.filterCategories) {
                    parcel$$2.writeString(string$$1);
                }
            }
            parcel$$2.writeString(multiEntryParamValue$$1.encryptionTable);
            parcel$$2.writeString(multiEntryParamValue$$1.id);
            parcel$$2.writeString(multiEntryParamValue$$1.type);
            // With two value entries the parcel holds 2, then each entry's id and, for first
            // occurrences, its fields.
            if (multiEntryParamValue$$1.value == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(multiEntryParamValue$$1.value.size());
                for (ParamValueWrapper paramValueWrapper$$3 : multiEntryParamValue$$1.value) {
                    ParamValueWrapper$$Parcelable.write(paramValueWrapper$$3, parcel$$2, flags, parcelContext$$0);
                }
            }
            // Sortings follow the value list and also share the identity context.
            if (multiEntryParamValue$$1.sortingValue == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(multiEntryParamValue$$1.sortingValue.size());
                for (ListParamFilterValue.ItemSortings itemSortings$$1 : multiEntryParamValue$$1.sortingValue) {
                    ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings$$1, parcel$$2, flags, parcelContext$$0);
                }
            }
            // The encryption context is serialised as JSON and must stay the final field.
            new JsonParcelSerializer().writeJson(multiEntryParamValue$$1.encryptionContext, parcel$$2);
        }
    }

    public static final Parcelable.Creator<MultiEntryParamValue$$Parcelable> CREATOR = new Creator<MultiEntryParamValue$$Parcelable>() {

        @Override
        public MultiEntryParamValue$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Pairs a fresh context with the fresh one writeToParcel used.
            return new MultiEntryParamValue$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public MultiEntryParamValue$$Parcelable[] newArray(int size) {
            return new MultiEntryParamValue$$Parcelable[size];
        }
    };

    public static MultiEntryParamValue read(Parcel parcel$$4, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$4.readInt();
        // A known id returns the already built object. A reserved one signals an object that
        // refers to itself while still under construction, and is rejected.
        if (parcelContext$$1.containsKey(identity$$1)) {
            if (parcelContext$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (MultiEntryParamValue) parcelContext$$1.get(identity$$1);
        }
        // Registers the empty instance first so that nested entries pointing back to it can
        // resolve.
        int nextId$$0 = parcelContext$$1.reserve();
        MultiEntryParamValue multiEntryParamValue$$3 = new MultiEntryParamValue();

        parcelContext$$1.put(nextId$$0, multiEntryParamValue$$3);
        multiEntryParamValue$$3.displayValue = parcel$$4.readString();
        int size$$0 = parcel$$4.readInt();
        ArrayList<ParamValueWrapper> arrayList$$0;
        // A negative size restores null, matching write's -1 marker.
        if (size$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<>(size$$0);
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                // Reading entries through the shared context restores any entry that appeared
                // earlier as the same object.
                arrayList$$0.add(ParamValueWrapper$$Parcelable.read(parcel$$4, parcelContext$$1));
            }
        }
        multiEntryParamValue$$3.filterValue = arrayList$$0;
        multiEntryParamValue$$3.encryptionField = parcel$$4.readString();
        int size$$1 = parcel$$4.readInt();
        ArrayList<String> arrayList$$1;
        if (size$$1 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new ArrayList<>(size$$1);
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                arrayList$$1.add(parcel$$4.readString());
            }
        }
        multiEntryParamValue$$3.filterCategories = arrayList$$1;
        multiEntryParamValue$$3.encryptionTable = parcel$$4.readString();
        multiEntryParamValue$$3.id = parcel$$4.readString();
        multiEntryParamValue$$3.type = parcel$$4.readString();
        int size$$2 = parcel$$4.readInt();
        ArrayList<ParamValueWrapper> arrayList$$2;
        if (size$$2 < 0) {
            arrayList$$2 = null;
        } else {
            arrayList$$2 = new ArrayList<>(size$$2);
            for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
                // A value entry whose id was already read in the filter list comes back as that
                // same instance.
                arrayList$$2.add(ParamValueWrapper$$Parcelable.read(parcel$$4, parcelContext$$1));
            }
        }
        multiEntryParamValue$$3.value = arrayList$$2;
        int size$$3 = parcel$$4.readInt();
        ArrayList<ListParamFilterValue.ItemSortings> arrayList$$3;
        if (size$$3 < 0) {
            arrayList$$3 = null;
        } else {
            arrayList$$3 = new ArrayList<>(size$$3);
            for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
                arrayList$$3.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel$$4, parcelContext$$1));
            }
        }
        multiEntryParamValue$$3.sortingValue = arrayList$$3;
        // Read last, mirroring write.
        multiEntryParamValue$$3.encryptionContext = new JsonParcelSerializer().fromParcel(parcel$$4);
        // Stores the instance under the stream's id so that later back-references return it.
        parcelContext$$1.put(identity$$1, multiEntryParamValue$$3);
        return multiEntryParamValue$$3;
    }

    @Override
    public MultiEntryParamValue getParcel() {
        return multiEntryParamValue$$0;
    }
}
