/*
 * Holds a report reply as Gson reads it, with status_code, report_id and a nullable chart report
 * under the result key.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

data class ReportResponse(
    @SerializedName("status_code") var statusCode: Int = 200,
    @SerializedName("report_id") var reportId: String = "",
    @SerializedName("result") var report: ChartReportModel?
)
