package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Sign; the body is delegated to SignParcelPropertyConverter.
 */
public class Sign$$Parcelable implements Parcelable, ParcelWrapper<Sign> {

    private Sign sign;

    /**
     * Constructor.  Instantiates a new Parcelable wrapper.
     *
     * @param sign sign to be wrapped
     */
    public Sign$$Parcelable(Sign sign) {
        this.sign = sign;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new context per write limits reference sharing to this parcel.
        write(sign, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return sign inside this instance
     */
    @Override
    public Sign getParcel() {
        return sign;
    }

    public static final Parcelable.Creator<Sign$$Parcelable> CREATOR = new Parcelable.Creator<Sign$$Parcelable>() {

        @Override
        public Sign$$Parcelable createFromParcel(Parcel parcel) {
            return new Sign$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Sign$$Parcelable[] newArray(int size) {
            return new Sign$$Parcelable[size];
        }
    };

    /**
     * Contains the raw deserialization logic for the class associated with this proxy.
     *
     * @param parcel parcel
     * @param context context of deserialization
     */
    public static Sign read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A known identity returns the earlier instance without reading the body again.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                // The identity exists but its object is unfinished, so it cannot be returned by
                // reference.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Sign) context.get(identity);
        }
        Sign sign;
        // Unlike the other wrappers no provisional slot is reserved; the converter may return null
        // or a subclass.
        sign = new Sign.SignParcelPropertyConverter().fromParcel(parcel);
        // Binds whatever the converter produced, null included, to the sender's identity.
        context.put(identity, sign);
        return sign;
    }

    /**
     * Contains the raw serialization logic for the class associated with this proxy.
     *
     * @param sign target Sign to be converted
     * @param parcel parcel
     * @param flags flags
     * @param context context of serialization
     */
    public static void write(Sign sign, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means not yet written; otherwise only the reference is emitted.
        int identity = context.getKey(sign);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(sign));
            // The converter writes -1 for a null sign after the identity int.
            new Sign.SignParcelPropertyConverter().toParcel(sign, parcel);
        }
    }
}
