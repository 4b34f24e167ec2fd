/*
 * Converts a location parameter into a server value that carries its encryption table, field and
 * context, plus an optional one-element list of coordinates.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue

import java.io.Serializable

import com.google.gson.annotations.SerializedName

internal class LocationServerParamValue(locationParamValue: LocationParamValue)
    : ServerParamValue<List<LocationServerParamValue.Location>>(
        locationParamValue.id,
        ParamType.LOCATION,
        locationParamValue.encryptionTable,
        locationParamValue.encryptionField,
        locationParamValue.encryptionContext,
        locationParamValue.location?.let {
            mutableListOf(LocationServerParamValue.Location(it.longitude, it.latitude))
        })
{

    internal class Location(@SerializedName("Longitude") internal var longitude: String,
                            @SerializedName("Latitude") internal var latitude: String) : Serializable
}
