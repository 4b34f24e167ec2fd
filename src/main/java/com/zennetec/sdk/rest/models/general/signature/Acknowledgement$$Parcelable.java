package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Acknowledgement; the two strings must be read in the order they are
 * written.
 */
public class Acknowledgement$$Parcelable implements Parcelable, ParcelWrapper<Acknowledgement> {

    private Acknowledgement acknowledgement;

    /**
     * Constructor.  Instantiates a new Parcelable wrapper.
     *
     * @param acknowledgement acknowledgement to be wrapped
     */
    public Acknowledgement$$Parcelable(Acknowledgement acknowledgement) {
        this.acknowledgement = acknowledgement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new context, so references are shared only inside this
        // parcel.
        write(acknowledgement, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return acknowledgement inside this instance
     */
    @Override
    public Acknowledgement getParcel() {
        return acknowledgement;
    }

    public static final Parcelable.Creator<Acknowledgement$$Parcelable> CREATOR = new Parcelable.Creator<Acknowledgement$$Parcelable>() {

        @Override
        public Acknowledgement$$Parcelable createFromParcel(Parcel parcel) {
            return new Acknowledgement$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Acknowledgement$$Parcelable[] newArray(int size) {
            return new Acknowledgement$$Parcelable[size];
        }
    };

    /**
     * Contains the raw deserialization logic for the class associated with this proxy.
     *
     * @param parcel parcel
     * @param context context of deserialization
     */
    public static Acknowledgement read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A known identity returns the earlier instance instead of reading fields again.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                // The identity exists but its object is not yet complete, so a reference cannot be
                // satisfied.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Acknowledgement) context.get(identity);
        }
        int id = context.reserve();
        Acknowledgement acknowledgement;
        acknowledgement = new Acknowledgement();
        // The object is registered before its fields are read so back references can find it.
        context.put(id, acknowledgement);
        // Text comes first, then button label, matching write.
        acknowledgement.text = parcel.readString();
        acknowledgement.buttonLabel = parcel.readString();
        // Registers the finished object under the sender's identity.
        context.put(identity, acknowledgement);
        return acknowledgement;
    }

    /**
     * Contains the raw serialization logic for the class associated with this proxy.
     *
     * @param acknowledgement target Acknowledgement to be converted
     * @param parcel parcel
     * @param flags flags
     * @param context context of serialization
     */
    public static void write(Acknowledgement acknowledgement, Parcel parcel, int flags, IdentityCollection context) {
        // A non -1 identity means this object was already written, so only that reference is
        // emitted.
        int identity = context.getKey(acknowledgement);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // First occurrence: a new identity is allocated and written ahead of the fields.
            parcel.writeInt(context.put(acknowledgement));
            parcel.writeString(acknowledgement.text);
            parcel.writeString(acknowledgement.buttonLabel);
        }
    }
}
