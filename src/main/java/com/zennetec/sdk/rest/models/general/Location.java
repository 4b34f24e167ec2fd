/*
 * Models a place read from JSON through Gson under the "Address" and "Coordinates" names. The
 * fields are package-private, so the Parcel adapter in this package sets them directly. Equality
 * is by value, with nulls compared safely.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A place: its address and its coordinates, either of which may be missing.
 */
@Parcel
public class Location {

    @SerializedName("Address")
    String address;
    @SerializedName("Coordinates")
    Coordinates coordinates;

    public String getAddress() {
        return address;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Location that = (Location) o;
        // Objects.equals accepts null on either side, so two locations with no address and no
        // coordinates are equal.
        return Objects.equals(address, that.address) && Objects.equals(coordinates, that.coordinates);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, coordinates);
    }

    /**
     * A latitude and longitude in degrees.
     */
    @Parcel
    public static class Coordinates {
        /**
         * These are primitives, so coordinates whose JSON lacks a latitude or longitude read as
         * 0.0.
         */
        @SerializedName("Latitude")
        double latitude;
        @SerializedName("Longitude")
        double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Coordinates that = (Coordinates) o;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
            // how the boxed values hash in hashCode.
            return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
        }

        @Override
        public int hashCode() {
            return Objects.hash(latitude, longitude);
        }
    }
}
