/*
 * Holds one reservation input with its optional floor input, and produces updated copies or a
 * writeback request from them. Values are read from and written into the inputValues map of the
 * shared parameterData. withDefaultFloor and withFloorItem both go through withFloorValue, and
 * toWritebackData packages the result. Failures travel as ReservationError values inside Result.
 */
package app.floors

import indoormap.reservation.carousel.PointOfInterestItem
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import reservation.parse.InputValueConverter
import ui.map.unitSuccess

data class ReservationData(
    val input: Input,
    val floorInput: Input?,
    val floorInputValue: ReferenceListSelection?,
    val buttonId: String,
    val parameterData: ParameterData,
    val contextAsJsonElement: JsonElement,
    val allInputs: List<Input>,
) {
    /**
     * Looks up the value stored under this input's name. It fails at the first missing step, each
     * with its own error: first the name, then the values map, then the entry.
     */
    private fun resolveInputValue(reservationDataParser: InputValueConverter): Result<List<String>> {
        val inputKey = input.name ?: return Result.failure(ReservationError.MissingInputName)
        val inputValues = parameterData.inputValues ?: return Result.failure(ReservationError.MissingInputValues)
        val value = inputValues[inputKey] ?: return Result.failure(ReservationError.MissingInputValue)
        return reservationDataParser.toRawValues(value)
    }

    // Each resolved value becomes both key and value of the resulting map.
    fun normalizeValue(reservationDataParser: InputValueConverter): Result<Map<String, String>> =
        resolveInputValue(reservationDataParser).map { values -> values.associateWith { it } }

    fun withDefaultFloor(floors: List<FloorItem>): ReservationData {
        // Only an absent or empty floor selection is replaced, and the first floor in the list
        // becomes the default. An empty list makes first() throw, and getOrThrow rethrows any
        // failure from withFloorValue.
        return if (floorInputValue.isNullOrEmpty()) {
            val floor = floors.first()
            withFloorValue(
                ReferenceListSelection(
                    floor.floorName,
                    floor.id,
                )
            ).getOrThrow()
        } else {
            this
        }
    }

    fun toWritebackData(writebackEnabled: Boolean): Result<FloorsListRequest> {
        // Without a floor input there are no attributes to send, so no request is built.
        val floorInput = floorInput ?: return Result.failure(ReservationError.NoFloorInput)
        return Result.success(
            FloorsListRequest(
                attributes = floorInput.attributes,
                context = contextAsJsonElement,
                parameterData = parameterData.prepareForWritebackAction(allInputs),
                buttonId = buttonId,
            )
        )
    }

    fun applyCarouselSelection(allCarouselItems: List<PointOfInterestItem>): Result<Unit> {
        // Selected item ids are joined with commas. For example, with ids a, b and c where a and c
        // are selected, the result is "a,c". With no selection the result is an empty string.
        val carouselIdsString = allCarouselItems.filter { it.isSelected }.map { it.id }.joinToString(",")
        parameterData.inputValues?.let { inputValues ->
            val map = ParameterDataValueMap(inputValues)
            // When the input has no name, the map is stored back without this entry.
            input.name?.let { map[it] = carouselIdsString }
            parameterData.inputValues = map // save the data here so that the correct data is written back
        } ?: return Result.failure(ReservationError.MissingInputValue)
        return Result.unitSuccess()
    }

    fun withFloorValue(floorInputValue: ReferenceListSelection): Result<ReservationData> {
        val floorInput = floorInput ?: return Result.failure(ReservationError.NoFloorInput)

        // copy is shallow, so updated shares parameterData with this instance, and the write below
        // is visible through both.
        val updated = copy(
            floorInputValue = floorInputValue,
        )
        updated.parameterData.inputValues?.let { inputValues ->
            val map = ParameterDataValueMap(inputValues)
            // The whole selection object is stored under the floor input's name, not just its id.
            floorInput.name?.let { map[it] = floorInputValue }
            updated.parameterData.inputValues = map // save the data here so that the correct data is written back
        } ?: return Result.failure(ReservationError.MissingInputValue)
        return Result.success(updated)
    }

    /**
     * Builds the selection from the item's floor name and id, the same pair that withDefaultFloor
     * uses.
     */
    fun withFloorItem(floorSelectorItem: FloorItem): Result<ReservationData> =
        withFloorValue(
            ReferenceListSelection(
                floorSelectorItem.floorName,
                floorSelectorItem.id,
            )
        )
}
