/*
 * Models a map read with kotlinx.serialization and converts a latitude/longitude into that map's
 * x/y. Each georeference entry pairs a map point (`control`) with a geographic point (`target`),
 * where `target.x` is read as latitude and `target.y` as longitude. `createCoordinate` measures
 * distance and bearing from the first entry using Android's `Location.distanceBetween`, scales the
 * distance and rotates it by `north`. `north` is computed from the first and third entries.
 */
package com.dalrorix.sdk.models

import android.location.Location
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

@Serializable
data class MPIMap(
    val id: String,
    val name: String,
    val shortName: String,
    val elevation: Double? = null,
    val scale: Double? = null,
    val x_scale: Double? = null,
    @SerialName("group") val _group: String,
) {
    /**
     * Not serialized, so it starts as null after decoding.
     */
    @Transient
    var group: MPIMapGroup? = null
    internal val georeference: List<MPIGeoreference> = emptyList()

    @Serializable
    data class MPIXY(val x: Double, val y: Double);

    @Serializable
    data class MPIGeoreference(val control: MPIXY, val target: MPIXY);

    @Serializable
    data class MPICoordinate(val x: Double, val y: Double, val latitude: Double, val longitude: Double, val map: MPIMap);

    // Map rotation in radians, derived from the first and third georeference points; null if they are missing.
    private val north: Double?
        get() {
            var north: Double? = null
            try {
                // With fewer than three entries, the index read throws. The catch below swallows
                // it and `north` stays null.
                val ll1 = this.georeference[0]
                val xy1 = this.georeference[2]
                val location1 = Location("ll1");
                location1.latitude = ll1.target.x
                location1.longitude = ll1.target.y
                val location2 = Location("ll2");
                location2.latitude = xy1.target.x
                location2.longitude = xy1.target.y

                val results = FloatArray(3);
                Location.distanceBetween(location1.latitude, location1.longitude, location2.latitude, location2.longitude, results);
                // `results[2]` is the final bearing in degrees, between -180 and 180. Adding 360
                // and taking the remainder maps it to 0..360; for example, -90 becomes 270.
                val thetaDegree = (results[2] + 360) % 360;
                val thetaRadius = thetaDegree * Math.PI / 180;
                // Takes the angle of the control-point vector on the map, subtracts the geographic
                // bearing, and adds π/2 to align the two frames.
                north = (-thetaRadius) + atan2(xy1.control.y - ll1.control.y, xy1.control.x - ll1.control.x) + (Math.PI / 2);
            } catch (e: Exception) {
                println("Couldn't Georeference");
            }
            return north;
        }

    // Converts a latitude/longitude into map coordinates relative to the first georeference anchor.
    fun createCoordinate(latitude: Double, longitude: Double): MPICoordinate? {
        val ll1 = this.georeference.getOrNull(0) ?: return null;
        val location1 = Location("anchorLocation");
        location1.latitude = ll1.target.x
        location1.longitude = ll1.target.y

        val location2 = Location("targetLocation");
        location2.latitude = latitude
        location2.longitude = longitude
        val results = FloatArray(3);
        Location.distanceBetween(location1.latitude, location1.longitude, location2.latitude, location2.longitude, results);
        val distance = (results[0]);
        val thetaDegree = (results[2] + 360) % 360;
        val thetaRadius = thetaDegree * Math.PI / 180;

        // `scale` wins when present. Otherwise the reciprocal of `x_scale` is used, e.g. an
        // `x_scale` of 4 gives 0.25.
        var scale = this.scale ?: this.x_scale?.let { 1 / it } ?: run {
            println("Scale and x_scale are both null");
            return null;
        }

        val scaledDistance = distance * scale
        // Requires at least three georeference entries; otherwise north is null and this returns null.
        val angle = thetaRadius + (north ?: return null)
        // With an angle of 0 and a scaled distance of 10, x stays at the anchor and y decreases by
        // 10, so angle 0 points toward smaller y.
        val x = (ll1.control.x + sin(angle) * scaledDistance);
        val y = (ll1.control.y - cos(angle) * scaledDistance);
        return MPICoordinate(x, y, latitude, longitude, this);
    }
}
