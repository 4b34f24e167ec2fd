package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Phone;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Action that calls or texts a phone. Gson fills it from the "Phone" key.
 */
@Parcel
public class PhoneActionModel extends BaseActionModel {
    @SerializedName("Phone")
    Phone phone;

    public Phone getPhone() {
        return phone;
    }

    /**
     * Empty when there is no phone or no number. Other phone fields do not count.
     */
    @Override
    public boolean isEmpty() {
        return phone == null || TextUtils.isEmpty(phone.getNumber());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Fields from the base class must also match. Equality also requires the exact same class,
        // not just a subclass.
        if (!super.equals(o)) {
            return false;
        }
        PhoneActionModel model = (PhoneActionModel) o;
        return Objects.equals(phone, model.phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), phone);
    }
}
