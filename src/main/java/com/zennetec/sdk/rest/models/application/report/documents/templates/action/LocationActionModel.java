/*
 * Action carrying a location, read from the JSON key "Location" and parcelled through Parceler; it
 * counts as empty when no usable place is given and equals only another LocationActionModel with
 * equal base fields and an equal location.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Location;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class LocationActionModel extends BaseActionModel {
    @SerializedName("Location")
    Location location;

    public Location getLocation() {
        return location;
    }

    @Override
    public boolean isEmpty() {
        // Empty when there is no location, or when it has neither coordinates nor a non-empty
        // address. For example, null coordinates with address "" is empty, while coordinates
        // present with a null address is not.
        return location == null || (location.getCoordinates() == null && TextUtils.isEmpty(location.getAddress()));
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
        LocationActionModel model = (LocationActionModel) o;
        return Objects.equals(location, model.location);
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with the location's hash, the same fields equals compares.
        return Objects.hash(super.hashCode(), location);
    }
}
