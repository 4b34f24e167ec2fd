/*
 * Holds an acknowledgement's text and button label, mapped by Gson from the Text and ButtonLabel
 * keys and parcelled by Acknowledgement$$Parcelable through its package-private fields.
 */
package com.zennetec.sdk.rest.models.general.signature;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Acknowledgement {
    @SerializedName("Text")
    String text;
    @SerializedName("ButtonLabel")
    String buttonLabel;

    public Acknowledgement() {}

    @Override
    public boolean equals(Object o) {
        // Two acknowledgements are equal when both strings match, with null matching null;
        // hashCode uses the same pair.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Acknowledgement acknowledgement = (Acknowledgement) o;
        return Objects.equals(text, acknowledgement.text)
                && Objects.equals(buttonLabel, acknowledgement.buttonLabel);
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, buttonLabel);
    }
}
