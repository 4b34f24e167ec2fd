/*
 * Writes a LocationParamValue into an Android Parcel and rebuilds it. The field order is the same
 * as in the list-based parameter wrappers, but single Location objects take the place of the
 * filter and value lists. Both Location fields go through LocationParamValue$Location$$Parcelable
 * with the shared IdentityCollection, so when filterValue and value are the same object it is
 * written once and read back as one shared instance. writeToParcel and createFromParcel each start
 * their own context. The static write and read take the context of a caller that is already part
 * way through a parcel.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class LocationParamValue$$Parcelable implements Parcelable, ParcelWrapper<LocationParamValue> {

    /**
     * The value this wrapper carries; getParcel returns it unchanged.
     */
    private LocationParamValue locationParamValue$$0;

    public LocationParamValue$$Parcelable(LocationParamValue locationParamValue$$2) {
        locationParamValue$$0 = locationParamValue$$2;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Sharing is tracked only within this one write, because each call creates its own
        // IdentityCollection.
        write(locationParamValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(LocationParamValue locationParamValue$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        // -1 means the object is new to this context. Any other key is written alone as a
        // back-reference, which read resolves to the instance it built earlier.
        int identity$$0 = parcelContext$$0.getKey(locationParamValue$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The id is assigned and written before the fields, which keeps nested references from
            // recursing back into this object.
            parcel$$1.writeInt(parcelContext$$0.put(locationParamValue$$1));
            parcel$$1.writeString(locationParamValue$$1.displayValue);
            // The filter location is written inline with the same context rather than as a
            // size-prefixed list.
            LocationParamValue$Location$$Parcelable.write(locationParamValue$$1.filterValue, parcel$$1, flags, parcelContext$$0);
            parcel$$1.writeString(locationParamValue$$1.encryptionField);
            // The categories list uses the size prefix, with -1 for null, exactly as read expects.
            if (locationParamValue$$1.filterCategories == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(locationParamValue$$1.filterCategories.size());
                for (String string$$1 : locationParamValue$$1.filterCategories) {
                    parcel$$1.writeString(string$$1);
                }
            }
            parcel$$1.writeString(locationParamValue$$1.encryptionTable);
            parcel$$1.writeString(locationParamValue$$1.id);
            parcel$$1.writeString(locationParamValue$$1.type);
            // If value is the same Location object as filterValue, this second write emits only
            // its id.
            LocationParamValue$Location$$Parcelable.write(locationParamValue$$1.value, parcel$$1, flags, parcelContext$$0);
            if (locationParamValue$$1.sortingValue == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(locationParamValue$$1.sortingValue.size());
                for (ListParamFilterValue.ItemSortings itemSortings$$1 : locationParamValue$$1.sortingValue) {
                    // Each sorting shares the context, so read must restore them in this same
                    // order.
                    ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings$$1, parcel$$1, flags, parcelContext$$0);
                }
            }
            // The JSON encryption context is the final field in the layout.
            new JsonParcelSerializer().writeJson(locationParamValue$$1.encryptionContext, parcel$$1);
        }
    }

    public static final Parcelable.Creator<LocationParamValue$$Parcelable> CREATOR = new Creator<LocationParamValue$$Parcelable>() {

        @Override
        public LocationParamValue$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Starts a fresh context to match the one created in writeToParcel.
            return new LocationParamValue$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public LocationParamValue$$Parcelable[] newArray(int size) {
            return new LocationParamValue$$Parcelable[size];
        }
    };

    public static LocationParamValue read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A known but still reserved id would mean an object refers to one that is not finished
        // yet; that is reported as an instance loop instead of returning a half-built value.
        if (parcelContext$$1.containsKey(identity$$1)) {
            if (parcelContext$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (LocationParamValue) parcelContext$$1.get(identity$$1);
        }
        // Registering the empty instance before its fields are read lets nested values that point
        // back to it resolve.
        int nextId$$0 = parcelContext$$1.reserve();
        LocationParamValue locationParamValue$$3 = new LocationParamValue();

        parcelContext$$1.put(nextId$$0, locationParamValue$$3);
        locationParamValue$$3.displayValue = parcel$$3.readString();
        // The filter location is read at the same position where write placed it, just after the
        // display value.
        locationParamValue$$3.filterValue = LocationParamValue$Location$$Parcelable.read(parcel$$3, parcelContext$$1);
        locationParamValue$$3.encryptionField = parcel$$3.readString();
        int size$$0 = parcel$$3.readInt();
        ArrayList<String> arrayList$$0;
        // Size -1 restores null, and size 0 restores an empty list.
        if (size$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<>(size$$0);
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                arrayList$$0.add(parcel$$3.readString());
            }
        }
        locationParamValue$$3.filterCategories = arrayList$$0;
        locationParamValue$$3.encryptionTable = parcel$$3.readString();
        locationParamValue$$3.id = parcel$$3.readString();
        locationParamValue$$3.type = parcel$$3.readString();
        // When this id matches the filter location's id, the same Location instance is returned.
        locationParamValue$$3.value = LocationParamValue$Location$$Parcelable.read(parcel$$3, parcelContext$$1);
        int size$$1 = parcel$$3.readInt();
        ArrayList<ListParamFilterValue.ItemSortings> arrayList$$1;
        if (size$$1 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new ArrayList<>(size$$1);
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                arrayList$$1.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel$$3, parcelContext$$1));
            }
        }
        locationParamValue$$3.sortingValue = arrayList$$1;
        locationParamValue$$3.encryptionContext = new JsonParcelSerializer().fromParcel(parcel$$3);
        // Also stores the instance under the stream's own id, so later back-references find it.
        parcelContext$$1.put(identity$$1, locationParamValue$$3);
        return locationParamValue$$3;
    }

    @Override
    public LocationParamValue getParcel() {
        return locationParamValue$$0;
    }
}
