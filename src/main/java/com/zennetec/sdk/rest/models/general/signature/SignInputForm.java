package com.zennetec.sdk.rest.models.general.signature;

import org.parceler.ParcelConverter;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

/**
 * Signature payload sent with its type; defaults are an empty value and IMAGE.
 */
@Parcel
public class SignInputForm {

    @SerializedName("SignatureValue")
    public String signatureValue  = "";
    @SerializedName("SignatureType")
    public SignType signatureType = SignType.IMAGE;

    /**
     * No null checks; a null signatureType makes toParcel throw.
     */
    public SignInputForm(String signatureValue, SignType signatureType) {
        this.signatureValue = signatureValue;
        this.signatureType = signatureType;
    }

    public SignInputForm() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SignInputForm signInputForm = (SignInputForm) o;
        return Objects.equals(signatureValue, signInputForm.signatureValue)
                && Objects.equals(signatureType, signInputForm.signatureType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(signatureValue, signatureType);
    }

    /**
     * Writes only the type ordinal for a plain SignInputForm; the signature value itself is not
     * written.
     */
    public static class SignParcelPropertyConverter implements ParcelConverter<SignInputForm> {
        @Override
        public SignInputForm fromParcel(android.os.Parcel parcel) {
            SignInputForm fromParcel = null;
            int signTypeSafe = parcel.readInt();
            if (signTypeSafe != -1) {
                // Decoding depends on ordinal order, so reordering SignType changes what old
                // parcels decode to.
                SignType signType = SignType.values()[signTypeSafe];
                // Types mapped to Sign rebuild a form from the type alone, with an empty
                // signatureValue.
                if (signType.getClassOf() == Sign.class) {
                    // Any value held before parcelling comes back as an empty string.
                    fromParcel = new SignInputForm("", SignType.IMAGE);
                    fromParcel.signatureType = signType;
                } else {
                    // For SIGNATURE, whose class is Signature, this reads a Parcelable that
                    // toParcel writes only for subclasses of SignInputForm.
                    fromParcel = Parcels.unwrap(parcel.readParcelable(signType.getClassOf().getClassLoader()));
                }
            }
            return fromParcel;
        }

        @Override
        public void toParcel(SignInputForm input, android.os.Parcel parcel) {
            if (input == null) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(input.signatureType.ordinal());
            // A plain SignInputForm writes only its ordinal, so fromParcel must not read anything
            // more for it.
            if (input.getClass() != SignInputForm.class) {
                parcel.writeParcelable(Parcels.wrap(input), 0);
            }
        }
    }

}
