/*
 * Carries a Redirection.Destination through an Android Parcel as an int identity followed by its
 * five id strings, and rebuilds it from the same layout. Redirection$$Parcelable calls the static
 * write and read with its own IdentityCollection, so a Destination shared inside one Redirection
 * graph is written once and then referenced by id. CREATOR and writeToParcel start a fresh
 * collection for a Destination parcelled on its own.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Redirection$Destination$$Parcelable implements Parcelable, ParcelWrapper<Redirection.Destination> {

    private Redirection.Destination destination$$0;

    public static final Parcelable.Creator<Redirection$Destination$$Parcelable> CREATOR = new Parcelable.Creator<Redirection$Destination$$Parcelable>() {
        @Override
        public Redirection$Destination$$Parcelable createFromParcel(Parcel parcel) {
            return new Redirection$Destination$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Redirection$Destination$$Parcelable[] newArray(int size) {
            return new Redirection$Destination$$Parcelable[size];
        }

    };

    public Redirection$Destination$$Parcelable(Redirection.Destination destination$$0) {
        this.destination$$0 = destination$$0;
    }

    @Override
    public Redirection.Destination getParcel() {
        return destination$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(destination$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A Destination seen earlier in this context is written as its id alone. A new one gets a
     * fresh id from put, followed by itemId, actionId, alpId, documentId and parameterScreenId in
     * that order, which read must match exactly.
     */
    public static void write(Redirection.Destination destination$$1, Parcel parcel$$1, int flags$$0, IdentityCollection context$$0) {
        int identity$$0 = context$$0.getKey(destination$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(context$$0.put(destination$$1));
            parcel$$1.writeString(destination$$1.itemId);
            parcel$$1.writeString(destination$$1.actionId);
            parcel$$1.writeString(destination$$1.alpId);
            parcel$$1.writeString(destination$$1.documentId);
            parcel$$1.writeString(destination$$1.parameterScreenId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the id first. A known id returns the earlier instance, while a reserved id means that
     * object is still being built, so reading stops with the exception.
     */
    public static Redirection.Destination read(Parcel parcel$$2, IdentityCollection context$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (context$$1.containsKey(identity$$1)) {
            if (context$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Redirection.Destination) context$$1.get(identity$$1);
        }
        // The instance is registered before its strings are read, keeping the same
        // reserve-then-fill order as the other wrappers that call into this one.
        int id$$0 = context$$1.reserve();
        Redirection.Destination destination$$2 = new Redirection.Destination();
        context$$1.put(id$$0, destination$$2);
        destination$$2.itemId = parcel$$2.readString();
        destination$$2.actionId = parcel$$2.readString();
        destination$$2.alpId = parcel$$2.readString();
        destination$$2.documentId = parcel$$2.readString();
        destination$$2.parameterScreenId = parcel$$2.readString();
        // Maps the parcel's id to the built object for later references in the same parcel.
        context$$1.put(identity$$1, destination$$2);
        return destination$$2;
    }
}
