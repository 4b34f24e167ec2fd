package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for SignInputForm; the body goes through
 * SignInputForm.SignParcelPropertyConverter.
 */
public class SignInputForm$$Parcelable implements Parcelable, ParcelWrapper<SignInputForm> {

    private SignInputForm signInputForm;

    /**
     * Constructor.  Instantiates a new Parcelable wrapper.
     *
     * @param signInputForm signInputForm to be wrapped
     */
    public SignInputForm$$Parcelable(SignInputForm signInputForm) {
        this.signInputForm = signInputForm;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh context per write limits reference reuse to this parcel.
        write(signInputForm, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return signInputForm inside this instance
     */
    @Override
    public SignInputForm getParcel() {
        return signInputForm;
    }

    public static final Parcelable.Creator<SignInputForm$$Parcelable> CREATOR = new Parcelable.Creator<SignInputForm$$Parcelable>() {

        @Override
        public SignInputForm$$Parcelable createFromParcel(Parcel parcel) {
            return new SignInputForm$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SignInputForm$$Parcelable[] newArray(int size) {
            return new SignInputForm$$Parcelable[size];
        }
    };

    /**
     * Contains the raw deserialization logic for the class associated with this proxy.
     *
     * @param parcel parcel
     * @param context context of deserialization
     */
    public static SignInputForm read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A known identity returns the earlier instance.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                // The identity is registered but unfinished, so it cannot be returned as a
                // reference.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SignInputForm) context.get(identity);
        }
        SignInputForm signInputForm;
        // No provisional slot is reserved here; the converter may return null.
        signInputForm = new SignInputForm.SignParcelPropertyConverter().fromParcel(parcel);
        // Stores the result, possibly null, under the sender's identity.
        context.put(identity, signInputForm);
        return signInputForm;
    }

    /**
     * Contains the raw serialization logic for the class associated with this proxy.
     *
     * @param signInputForm target SignInputForm to be converted
     * @param parcel parcel
     * @param flags flags
     * @param context context of serialization
     */
    public static void write(SignInputForm signInputForm, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means first occurrence in this context.
        int identity = context.getKey(signInputForm);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(signInputForm));
            // The converter writes -1 after the identity when the form is null.
            new SignInputForm.SignParcelPropertyConverter().toParcel(signInputForm, parcel);
        }
    }
}
