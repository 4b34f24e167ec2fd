/*
 * Resolves FiltersModel by its display type. A plain Gson pass reads displayType, and a missing
 * one becomes UNKNOWN. For any known type, the same JSON is read again through the context as the
 * class that display type names.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.filters.DisplayType
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel
import java.lang.reflect.Type

internal class FiltersModelDeserializer : JsonDeserializer<FiltersModel> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FiltersModel {
        val filter = Gson().fromJson(json, FiltersModel::class.java)

        if (filter.displayType == null) filter.displayType = DisplayType.UNKNOWN
        if (filter.displayType == DisplayType.UNKNOWN) return filter // can't do anything smarter with this then
        if (context != null) {
            // If this second pass yields null, the first-pass generic model is returned instead.
            val any = context.deserialize(json, filter.displayType!!.classOf) as FiltersModel?
            if (any !== null) return any
        }

        return filter
    }
}
