/*
 * Flattens an ImageParamValue into an Android Parcel and rebuilds it, wrapping the instance so it
 * can travel wherever a Parcelable is accepted. The static write and read must handle the same
 * fields in the same order: displayValue, filterValue, encryptionField, filterCategories,
 * encryptionTable, id, type, value, sortingValue, then encryptionContext as JSON. One
 * IdentityCollection is passed through every nested write or read of a single pass. It gives each
 * object an int key, so an object met again is written as its key only and restored as the same
 * instance. Each list is preceded by its size, with -1 standing for null.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue.ImageData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue.ItemSortings;

import app.upload2.JsonParcelSerializer;

/**
 * Holds one ImageParamValue. It is Parcelable for Android and a ParcelWrapper so callers can get
 * the model back through getParcel.
 */
public class ImageParamValue$$Parcelable implements Parcelable, ParcelWrapper<ImageParamValue> {

    /**
     * The wrapped model. It is serialized by writeToParcel and returned by getParcel, and may be
     * null only if the constructor was given null.
     */
    private ImageParamValue imageParamValue$$0;

    /**
     * Android calls this to rebuild wrappers. Each top-level read starts an empty
     * IdentityCollection, matching the fresh one that writeToParcel uses.
     */
    public static final Creator<ImageParamValue$$Parcelable> CREATOR = new Creator<ImageParamValue$$Parcelable>() {
        @Override
        public ImageParamValue$$Parcelable createFromParcel(Parcel in) {
            return new ImageParamValue$$Parcelable(ImageParamValue$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public ImageParamValue$$Parcelable[] newArray(int size) {
            return new ImageParamValue$$Parcelable[size];
        }
    };

    public ImageParamValue$$Parcelable(ImageParamValue imageParamValue$$2) {
        imageParamValue$$0 = imageParamValue$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new IdentityCollection per call means keys start over for each parcel, so they only have
     * meaning within this one write and its matching read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(imageParamValue$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Callers that embed this value inside a larger object pass their own parcelContext, so shared
     * objects keep one key across the whole graph.
     */
    public static void write(ImageParamValue imageParamValue$$1, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 for an object not yet written. Otherwise the key alone is written, and
        // read resolves it to the instance it already built.
        int reference = parcelContext.getKey(imageParamValue$$1);
        if (reference != -1) {
            parcel.writeInt(reference);
        } else {
            // put registers the object and returns its new key. This must happen before the fields
            // are written so that nested references back to this object find it.
            parcel.writeInt(parcelContext.put(imageParamValue$$1));
            parcel.writeString(imageParamValue$$1.displayValue);
            // Null and empty are kept apart: null writes -1 and reads back as null, while an empty
            // list writes 0 and reads back as an empty ArrayList.
            if (imageParamValue$$1.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(imageParamValue$$1.filterValue.size());
                Iterator<ImageData> iterator = imageParamValue$$1.filterValue.iterator();
                while (iterator.hasNext()) {
                    // Each item shares parcelContext, so an ImageData that appears in both
                    // filterValue and value is written in full once. Its second appearance is
                    // written as just its key.
                    ImageParamValue$ImageData$$Parcelable.write(iterator.next(), parcel, flags, parcelContext);
                }
            }
            parcel.writeString(imageParamValue$$1.encryptionField);
            if (imageParamValue$$1.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(imageParamValue$$1.filterCategories.size());
                Iterator<String> iterator2 = imageParamValue$$1.filterCategories.iterator();
                while (iterator2.hasNext()) {
                    parcel.writeString(iterator2.next());
                }
            }
            parcel.writeString(imageParamValue$$1.encryptionTable);
            parcel.writeString(imageParamValue$$1.id);
            parcel.writeString(imageParamValue$$1.type);
            if (imageParamValue$$1.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(imageParamValue$$1.value.size());
                Iterator<ImageData> iterator3 = imageParamValue$$1.value.iterator();
                while (iterator3.hasNext()) {
                    ImageParamValue$ImageData$$Parcelable.write(iterator3.next(), parcel, flags, parcelContext);
                }
            }
            if (imageParamValue$$1.sortingValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(imageParamValue$$1.sortingValue.size());
                Iterator<ItemSortings> iterator4 = imageParamValue$$1.sortingValue.iterator();
                while (iterator4.hasNext()) {
                    ListParamFilterValue$ItemSortings$$Parcelable.write(iterator4.next(), parcel, flags, parcelContext);
                }
            }
            // encryptionContext goes last as JSON through JsonParcelSerializer, and read calls
            // fromParcel at the same point.
            new JsonParcelSerializer().writeJson(imageParamValue$$1.encryptionContext, parcel);
        }
    }

    /**
     * Rebuilds an instance from the current parcel position. Every field must be read in exactly
     * the order write used, because a Parcel has no field names and any mismatch shifts all later
     * reads.
     */
    public static ImageParamValue read(Parcel parcel, IdentityCollection parcelContext) {
        ArrayList<ImageData> filterValues;
        ArrayList<String> categories;
        ArrayList<ImageData> values;
        ArrayList<ItemSortings> sortings;
        int identity = parcel.readInt();
        // A known identity means the object was already read, so the stored instance is returned.
        // A reserved identity means that instance was never registered, and the read fails rather
        // than return nothing.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ImageParamValue) parcelContext.get(identity);
        }
        // A slot is reserved and given the new, still empty instance before any field is read.
        Integer reservedIdentity = Integer.valueOf(parcelContext.reserve());
        ImageParamValue imageParamValue = new ImageParamValue();
        parcelContext.put(reservedIdentity.intValue(), imageParamValue);
        imageParamValue.displayValue = parcel.readString();
        int filterValueCount = parcel.readInt();
        // Trace for two images: the count 2 gives an ArrayList of capacity 2, and ImageData read
        // is then called twice on the same parcelContext. A count of -1 leaves the field null.
        if (filterValueCount < 0) {
            filterValues = null;
        } else {
            filterValues = new ArrayList<>(filterValueCount);
            for (int i = 0; i < filterValueCount; i++) {
                filterValues.add(ImageParamValue$ImageData$$Parcelable.read(parcel, parcelContext));
            }
        }
        imageParamValue.filterValue = filterValues;
        imageParamValue.encryptionField = parcel.readString();
        int categoryCount = parcel.readInt();
        if (categoryCount < 0) {
            categories = null;
        } else {
            categories = new ArrayList<>(categoryCount);
            for (int i = 0; i < categoryCount; i++) {
                categories.add(parcel.readString());
            }
        }
        imageParamValue.filterCategories = categories;
        imageParamValue.encryptionTable = parcel.readString();
        imageParamValue.id = parcel.readString();
        imageParamValue.type = parcel.readString();
        int valueCount = parcel.readInt();
        if (valueCount < 0) {
            values = null;
        } else {
            values = new ArrayList<>(valueCount);
            for (int i = 0; i < valueCount; i++) {
                values.add(ImageParamValue$ImageData$$Parcelable.read(parcel, parcelContext));
            }
        }
        imageParamValue.value = values;
        int sortingCount = parcel.readInt();
        if (sortingCount < 0) {
            sortings = null;
        } else {
            sortings = new ArrayList<>(sortingCount);
            for (int i = 0; i < sortingCount; i++) {
                sortings.add(ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, parcelContext));
            }
        }
        imageParamValue.sortingValue = sortings;
        imageParamValue.encryptionContext = new JsonParcelSerializer().fromParcel(parcel);
        // The finished instance is stored under the identity read at the start. Later
        // back-references carrying that number then return this same object.
        parcelContext.put(identity, imageParamValue);
        return imageParamValue;
    }

    @Override
    public ImageParamValue getParcel() {
        return imageParamValue$$0;
    }
}
