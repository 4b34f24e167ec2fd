/*
 * Loads a custom map template model from the indoor map repository for a reservation. Before the
 * call, a reservation with a floor input is checked for a floor value in its parameter input
 * values. If that value is missing, the reservation's own floorInputValue is filled in, or an
 * empty reference list selection when that is null too. A failure in that step or in the
 * repository call ends up as a failed Result.
 */
package app.indoormap.usecase

import app.floors.ReservationData
import app.indoormap.repository.IndoorMapRepository
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.emptyReferenceListSelection

class GetCustomMapTemplateModelUseCase(
    private val indoorMapRepository: IndoorMapRepository,
) {
    /**
     * Leaves the data unchanged when there is no floor input, or when the input values already
     * hold an entry under the floor input's name.
     */
    private fun resolveReservationData(reservationData: ReservationData): Result<ReservationData> {
        val floorInput = reservationData.floorInput ?: return Result.success(reservationData)
        val floorValue = reservationData.parameterData.inputValues?.get(floorInput.name)
        return if (floorValue == null) {
            // withFloorValue returns a Result itself, so its failure is returned as it is and the
            // repository is never called.
            reservationData.withFloorValue(reservationData.floorInputValue ?: emptyReferenceListSelection())
        } else {
            Result.success(reservationData)
        }
    }

    /**
     * Loads the custom map template model for the given reservation data.
     */
    suspend operator fun invoke(
        reservationData: ReservationData,
    ): Result<CustomMapTemplateModel> = resolveReservationData(reservationData).mapCatching { resolved ->
        // Uses the resolved reservation data; a resolution failure short-circuits here.
        indoorMapRepository.getCustomMapTemplateModel(
            input = resolved.input,
            buttonId = resolved.buttonId,
            parameterData = resolved.parameterData,
            contextAsJsonElement = resolved.contextAsJsonElement,
            allInputs = resolved.allInputs,
        ).getOrThrow()
    }
}
