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
     * Writes the type ordinal and a marker; a plain SignInputForm then writes its signature value,
     * a subclass a wrapped Parcelable.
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
                // A plain form is rebuilt from its type and the written signatureValue.
                if (parcel.readInt() == 1) {
                    // The value held before parcelling is restored as written.
                    fromParcel = new SignInputForm(parcel.readString(), SignType.IMAGE);
                    fromParcel.signatureType = signType;
                } else {
                    // Subclasses of SignInputForm are read from the Parcelable that toParcel
                    // wraps for them.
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
            // A marker tells fromParcel whether a plain value or a wrapped Parcelable follows.
            if (input.getClass() != SignInputForm.class) {
                parcel.writeInt(0);
                parcel.writeParcelable(Parcels.wrap(input), 0);
            } else {
                parcel.writeInt(1);
                parcel.writeString(input.signatureValue);
            }
        }
    }

}
