/*
 * Plain data holder for an email definition (label, recipient, subject and body) filled by Gson
 * from the JSON keys Label, To, Subject and Body, and parcelled by Parceler. Equality and hashing
 * use all four fields, and the getClass check means a subclass instance never equals an Email.
 */
package com.zennetec.sdk.rest.models.general;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Email {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Email email = (Email) o;
        return Objects.equals(label, email.label) &&
                Objects.equals(to, email.to) &&
                Objects.equals(subject, email.subject) &&
                Objects.equals(body, email.body);
    }

    public String getBody() {
        return body;
    }

    public String getLabel() {
        return label;
    }

    public String getSubject() {
        return subject;
    }

    public String getTo() {
        return to;
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, to, subject, body);
    }

    /*
     * Fields
     */
    @SerializedName("Label")
    String label;

    @SerializedName("To")
    String to;

    @SerializedName("Subject")
    String subject;

    @SerializedName("Body")
    String body;

}
