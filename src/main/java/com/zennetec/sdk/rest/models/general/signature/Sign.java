/*
 * Models a signing step by its SignType. SignParcelPropertyConverter encodes it so that a subclass
 * chosen by that type survives a Parcel round trip.
 */
package com.zennetec.sdk.rest.models.general.signature;

import org.parceler.ParcelConverter;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Sign {
    @SerializedName("Type")
    SignType type;

    public Sign() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Sign sign = (Sign) o;
        return type == sign.type;
    }

    public SignType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }

    public static class SignParcelPropertyConverter implements ParcelConverter<Sign> {
        @Override
        public Sign fromParcel(android.os.Parcel parcel) {
            Sign fromParcel = null;
            // The first int is the type ordinal, or -1 for a null Sign. For example, a Signature
            // of type SIGNATURE arrives as 1, whose classOf is Signature.class, so the rest is
            // unwrapped as a Parcelable; 3 maps to IMAGE, whose classOf is Sign, and yields a new
            // plain Sign.
            int signTypeSafe = parcel.readInt();
            if (signTypeSafe != -1) {
                SignType signType = SignType.values()[signTypeSafe];
                if (signType.getClassOf() == Sign.class) {
                    fromParcel = new Sign();
                    fromParcel.type = signType;
                } else {
                    fromParcel = Parcels.unwrap(parcel.readParcelable(signType.getClassOf().getClassLoader()));
                }
            }
            return fromParcel;
        }

        @Override
        public void toParcel(Sign input, android.os.Parcel parcel) {
            if (input == null) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(input.type.ordinal());
            // Only subclasses write a wrapped Parcelable after the ordinal; a plain Sign is fully
            // described by its type.
            if (input.getClass() != Sign.class) {
                parcel.writeParcelable(Parcels.wrap(input), 0);
            }
        }
    }
}
