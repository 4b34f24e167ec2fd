package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Signature; it writes the type by name, not by ordinal as the Sign
 * converter does.
 */
public class Signature$$Parcelable implements Parcelable, ParcelWrapper<Signature> {

    private Signature signature;

    /**
     * Constructor.  Instantiates a new Parcelable wrapper.
     *
     * @param signature signature to be wrapped
     */
    public Signature$$Parcelable(Signature signature) {
        this.signature = signature;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets its own context.
        write(signature, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return signature inside this instance
     */
    @Override
    public Signature getParcel() {
        return signature;
    }

    public static final Parcelable.Creator<Signature$$Parcelable> CREATOR = new Parcelable.Creator<Signature$$Parcelable>() {

        @Override
        public Signature$$Parcelable createFromParcel(Parcel parcel) {
            return new Signature$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Signature$$Parcelable[] newArray(int size) {
            return new Signature$$Parcelable[size];
        }
    };

    /**
     * Contains the raw deserialization logic for the class associated with this proxy.
     *
     * @param parcel parcel
     * @param context context of deserialization
     */
    public static Signature read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            // The identity is known but its object is still being built, so it cannot be resolved.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Signature) context.get(identity);
        }
        // A provisional slot lets nested references to this signature resolve during reading.
        int id = context.reserve();
        Signature signature;
        signature = new Signature();
        context.put(id, signature);
        // Order mirrors write: typed name id, signature field id, then type name.
        signature.typedNameFieldId = parcel.readString();
        signature.signatureFieldId = parcel.readString();
        String string;
        string = parcel.readString();
        // The type is stored by name, so renaming a constant breaks decoding of earlier parcels,
        // but reordering does not.
        signature.type = string == null ? null : Enum.valueOf(SignType.class, string);
        context.put(identity, signature);
        return signature;
    }

    /**
     * Contains the raw serialization logic for the class associated with this proxy.
     *
     * @param signature target Signature to be converted
     * @param parcel parcel
     * @param flags flags
     * @param context context of serialization
     */
    public static void write(Signature signature, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this signature has not been written yet in this context.
        int identity = context.getKey(signature);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int id;
            id = context.put(signature);
            parcel.writeInt(id);
            parcel.writeString(signature.typedNameFieldId);
            parcel.writeString(signature.signatureFieldId);
            SignType signType;
            signType = signature.type;
            parcel.writeString(signType == null ? null : signType.name());
        }
    }
}
