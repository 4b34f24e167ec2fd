/*
 * Action carrying an email, read from the JSON key "Email" and parcelled through Parceler; it
 * counts as empty without a recipient and equals only another EmailActionModel with equal base
 * fields and an equal email.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Email;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class EmailActionModel extends BaseActionModel {
    @SerializedName("Email")
    Email email;

    public Email getEmail() {
        return email;
    }

    @Override
    public boolean isEmpty() {
        // TextUtils.isEmpty is true for null or zero length, so a to-address of null or "" makes
        // the action empty.
        return email == null || TextUtils.isEmpty(email.getTo());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EmailActionModel model = (EmailActionModel) o;
        return Objects.equals(email, model.email);
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the email's hash, matching the fields equals compares.
        return Objects.hash(super.hashCode(), email);
    }
}
