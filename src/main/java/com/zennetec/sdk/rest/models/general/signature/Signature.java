/*
 * Adds two field id strings to Sign, and is the class that SignType.SIGNATURE maps to when a Sign
 * is unparcelled.
 */
package com.zennetec.sdk.rest.models.general.signature;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Signature extends Sign {
    @SerializedName("SignatureFieldId")
    String signatureFieldId;
    @SerializedName("TypedNameFieldId")
    String typedNameFieldId;

    public Signature() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals adds the type comparison, and hashCode mixes in super.hashCode, so equal
        // Signatures still hash alike.
        if (!super.equals(o)) return false;
        Signature signature = (Signature) o;
        return Objects.equals(signatureFieldId, signature.signatureFieldId)
                && Objects.equals(typedNameFieldId, signature.typedNameFieldId);
    }

    public String getSignatureFieldId() {
        return signatureFieldId;
    }

    public String getTypedNameFieldId() {
        return typedNameFieldId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), signatureFieldId, typedNameFieldId);
    }
}
