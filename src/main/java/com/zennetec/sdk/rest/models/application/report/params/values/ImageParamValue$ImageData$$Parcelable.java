/*
 * Writes and reads one ImageData as its identity key followed by three strings: fileKey,
 * contentType and uniqueId. The static write and read take a shared IdentityCollection, so
 * ImageParamValue can store an image that appears in several of its lists once and restore it as
 * one instance. The wrapper's own writeToParcel and CREATOR each start a fresh collection for a
 * standalone parcel.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue.ImageData;

public class ImageParamValue$ImageData$$Parcelable implements Parcelable, ParcelWrapper<ImageData> {

    private ImageData imageData$$0;

    public static final Creator<ImageParamValue$ImageData$$Parcelable> CREATOR = new Creator<ImageParamValue$ImageData$$Parcelable>() {
        @Override
        public ImageParamValue$ImageData$$Parcelable createFromParcel(Parcel in) {
            return new ImageParamValue$ImageData$$Parcelable(ImageParamValue$ImageData$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public ImageParamValue$ImageData$$Parcelable[] newArray(int size) {
            return new ImageParamValue$ImageData$$Parcelable[size];
        }
    };

    public ImageParamValue$ImageData$$Parcelable(ImageData imageData$$2) {
        imageData$$0 = imageData$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(imageData$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * If the object already has a key, only that int is written. Otherwise put assigns a new key,
     * which is written ahead of the three strings. Either way read gets an int first.
     */
    public static void write(ImageData imageData$$1, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int reference = parcelContext.getKey(imageData$$1);
        if (reference != -1) {
            parcel.writeInt(reference);
        } else {
            parcel.writeInt(parcelContext.put(imageData$$1));
            parcel.writeString(imageData$$1.fileKey);
            parcel.writeString(imageData$$1.contentType);
            parcel.writeString(imageData$$1.uniqueId);
        }
    }

    /**
     * The three strings must be read in the same order write used. Swapping two assignments would
     * silently swap their values, since every field is a String.
     */
    public static ImageData read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ImageData) parcelContext.get(identity);
        }
        Integer reservedIdentity = Integer.valueOf(parcelContext.reserve());
        ImageData imageData = new ImageData();
        // The new instance is registered in a reserved slot before its fields are read. A reserved
        // but unregistered identity makes read throw.
        parcelContext.put(reservedIdentity.intValue(), imageData);
        imageData.fileKey = parcel.readString();
        imageData.contentType = parcel.readString();
        imageData.uniqueId = parcel.readString();
        // The instance is stored under the identity from the parcel, so a later key-only record
        // with that number resolves to this object.
        parcelContext.put(identity, imageData);
        return imageData;
    }

    @Override
    public ImageData getParcel() {
        return imageData$$0;
    }
}
