/*
 * Wraps a location parameter as a server value whose payload is a single object holding the
 * longitude and latitude strings. That object is built directly in the superclass call.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue

import java.io.Serializable

import com.google.gson.annotations.SerializedName

internal class LegacyLocationServerParamValue(locationParamValue: LocationParamValue)
    : ServerParamValue<LegacyLocationServerParamValue.Location>(locationParamValue.id,
        ParamType.LOCATION, LegacyLocationServerParamValue.Location(locationParamValue.location.longitude,
        locationParamValue.location.latitude)) {

    /**
     * The constructor takes longitude before latitude, the reverse of the field order, so
     * arguments must be passed in that order or the coordinates swap.
     */
    internal class Location(longitude: String, latitude: String) : Serializable {
        @SerializedName("Latitude")
        internal var latitude: String = latitude
        @SerializedName("Longitude")
        internal var longitude: String = longitude
    }
}
