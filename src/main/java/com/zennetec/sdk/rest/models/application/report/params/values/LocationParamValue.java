/*
 * Holds a location parameter's value as a Location whose longitude and latitude are kept as
 * strings, and reports its type as LOCATION. Constructors that take numbers turn each coordinate
 * into text with Double.toString, so 13.405 becomes "13.405". Location decides emptiness, equality
 * and hashing from those two strings. Gson maps them to the keys Longitude and Latitude, and
 * Parceler fills the fields directly through the no-argument constructors.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Stores the value for location parameters.
 */
@Parcel
public class LocationParamValue extends ParamValue<LocationParamValue.Location> {
    /**
     * The package-private no-argument constructor is what the parcel reader in this package calls
     * before it assigns fields directly.
     */
    LocationParamValue() {
    }

    /**
     * Takes longitude before latitude, and the same order is passed to Location.
     */
    public LocationParamValue(String displayValue, double longitude, double latitude) {
        super(displayValue);
        value = new Location(Double.toString(longitude), Double.toString(latitude));
    }

    @Override
    public LocationParamValue clone() {
        // Copies through the private constructor, so what is copied is whatever the ParamValue
        // copy constructor takes over.
        return new LocationParamValue(this);
    }

    public LocationParamValue(String displayValue, Location value) {
        super(displayValue);
        this.value = value;
    }

    public LocationParamValue(ParamFieldModel model) {
        super(model);
    }

    public LocationParamValue(ParamFieldModel model, double longitude, double latitude) {
        super(model);
        value = new Location(Double.toString(longitude), Double.toString(latitude));
    }

    private LocationParamValue(LocationParamValue other) {
        super(other);
    }

    public Location getLocation() {
        return value;
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.LOCATION;
    }

    @Override
    public boolean isEmpty() {
        // Empty when there is no location at all or when either coordinate is null or has zero
        // length.
        return value == null || value.isEmpty();
    }

    @Override
    public String toString() {
        // A null location prints as empty strings rather than failing.
        String longitude = value != null ? value.getLongitude() : "";
        String latitude = value != null ? value.getLatitude() : "";
        // For Location("13.4", "52.5") this gives "Longitude: 13.4, Latitude 52.5".
        return String.format(Locale.getDefault(), "Longitude: %s, Latitude %s", longitude, latitude);
    }

    @Parcel
    public static class Location implements Serializable {
        /**
         * The fields are package-private so that the parcel wrapper in this package can read and
         * write them directly.
         */
        @SerializedName("Longitude")
        String longitude;

        @SerializedName("Latitude")
        String latitude;

        public Location() {
        }

        public Location(String longitude, String latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Location location = (Location) o;
            // Two locations are equal when both coordinate strings match, so "1.0" and "1" count
            // as different.
            return Objects.equals(longitude, location.longitude) &&
                    Objects.equals(latitude, location.latitude);
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, which keeps it consistent with
            // equals.
            return Objects.hash(longitude, latitude);
        }

        public boolean isEmpty() {
            // Requires both coordinates, so a location with only a longitude still counts as
            // empty.
            return TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude);
        }
    }
}
