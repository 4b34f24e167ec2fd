/*
 * Chooses the ChartStyleConfiguration subclass from the chart_type field. That field is read as a
 * ScoreType, and the whole object, not just one member, is then deserialized as the class that
 * ScoreType names. A missing or unrecognized chart type gives null.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import java.lang.reflect.Type

internal class ChartStyleConfigurationDeserializer : JsonDeserializer<ChartStyleConfiguration> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChartStyleConfiguration? {

        val chartType = json.asJsonObject.get("chart_type")
        val type = context.deserialize(chartType, ScoreType::class.java) as ScoreType?
        if (type != null) {
            return context.deserialize(
                json,
                type!!.classOfChartStyleConfiguration
            )
        }
        return null
    }
}
