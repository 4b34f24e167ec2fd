/*
 * Nullable latitude, longitude and timestamp with equality based on their values.
 */
package app.mobile

import java.util.Objects

/**
 * Latitude, longitude and timestamp of a geolocation.
 */
class GeoLocationData(val latitude: Double?, val longitude: Double?, val timestamp: Long?) {

    /**
     * Equal only for the same class with all three fields equal; a null field matches only a null
     * field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GeoLocationData
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances hash alike; null
     * fields add zero.
     */
    override fun hashCode(): Int = Objects.hash(latitude, longitude, timestamp)

    override fun toString(): String =
        "GeoLocationData(latitude=$latitude, longitude=$longitude, timestamp=$timestamp)"
}
