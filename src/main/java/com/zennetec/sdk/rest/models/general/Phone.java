package com.zennetec.sdk.rest.models.general;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Phone entry with a label, a type and the number in plain and SMS form.
 */
@Parcel
public class Phone {
    @SerializedName("Number")
    String number;

    @SerializedName("SMS")
    String sms;

    @SerializedName("Label")
    String label;

    @SerializedName("Type")
    String type;

    /**
     * Get the label of the phone. Ex: Home, Work
     * @return the label of the phone
     */
    public String getLabel() {
        return label;
    }

    /**
     * Enum describing the type of the phone number. Ex: Cellular, Landline
     * @return the type of the phone number
     */
    public Type getType() {
        // The raw string is kept and converted on each call, so an unrecognised value never fails
        // deserialisation.
        return Type.parse(type);
    }

    /**
     * String representing the phone number of the contact.
     * @return the phone number
     */
    public String getNumber() {
        return number;
    }

    /**
     * String representing the SMS phone number of the contact.
     * @return the SMS phone number
     */
    public String getSms() {
        return sms;
    }

    /**
     * Enum used to describe possible values of the phone type. Cellular or landline.
     */
    public enum Type {
        LANDLINE("landline"),
        CELLULAR("Cellular");

        private String value;

        Type(String it) {
            value = it;
        }

        /**
         * Matching is exact and case-sensitive. For example, "Cellular" gives CELLULAR, while
         * "cellular" or null gives LANDLINE.
         */
        public static Type parse(String type) {
            for(Type t : Type.values()) {
                if(t.value.equals(type)) {
                    return t;
                }
            }
            // Any unmatched input, including null, falls back to LANDLINE instead of throwing.
            return LANDLINE;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Uses instanceof, so subclasses of Phone can compare equal to a Phone that has the same
        // fields.
        if (!(obj instanceof Phone)) {
            return false;
        }

        Phone other = (Phone) obj;
        // Compares the raw type string, not the parsed enum. For example, "Home" and null are
        // unequal even though both parse to LANDLINE.
        return Objects.equals(label, other.label) &&
                Objects.equals(type, other.type) &&
                Objects.equals(number, other.number) &&
                Objects.equals(sms, other.sms);
    }

    @Override
    public int hashCode() { 
        return Objects.hash(label, type, number, sms);
    }
}
