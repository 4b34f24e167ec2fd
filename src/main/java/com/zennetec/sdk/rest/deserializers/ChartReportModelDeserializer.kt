/*
 * Picks the concrete chart report class for a JSON report. ChartReportModel.getType derives a
 * ReportType from the JSON, and the nested payload is handed back to Gson as that type's class.
 * Bar, Pie and TimeSeries map straight to their class. SingleScore needs a second lookup on the
 * payload itself. Any other report type yields null.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import java.lang.reflect.Type

internal class ChartReportModelDeserializer : JsonDeserializer<ChartReportModel> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChartReportModel? {
        val type = ChartReportModel.getType(json)
        val payload = json.asJsonObject.get("payload")
        when (type) {
            ReportType.Bar,
            ReportType.Pie,
            ReportType.TimeSeries -> {
                return context.deserialize(payload, type.classOfChartReportModel)
            }

            ReportType.SingleScore -> {
                val singleScoreTyle = BaseScoreReportModel.getType(payload)

                // If the payload gives no single score kind, control falls through to the trailing
                // null.
                if (singleScoreTyle != null) {
                    return context.deserialize(payload, singleScoreTyle.classOfSingleScoreReportModel)
                }
            }

            else -> {
                return null
            }
        }

        return null
    }
}
