/*
 * Single-method contract that turns an input and parameter screen data into ReservationData, with
 * failures returned in the Result.
 */
package reservation.ui

import app.floors.ReservationData
import app.parameter2.ParameterScreenContract
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

fun interface ReservationDataFactory {
    fun create(input: Input, parameterScreenWritebackData: ParameterScreenContract): Result<ReservationData>
}
