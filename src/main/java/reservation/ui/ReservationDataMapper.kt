/*
 * Builds ReservationData from a template input and parameter screen writeback data. It parses the
 * request context as JSON and requires a buttonId and parameterData. The floor input is the
 * writeback input whose id matches the template's single custom map input. Its submitted value is
 * converted to a selection by the injected InputValueConverter.
 */
package reservation.ui

import app.floors.ReservationData
import app.parameter2.ParameterScreenContract
import com.google.gson.JsonParser
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import reservation.parse.InputValueConverter

class ReservationDataMapper(private val reservationDataParser: InputValueConverter) : ReservationDataFactory {
    override fun create(
        input: Input,
        parameterScreenWritebackData: ParameterScreenContract,
    ): Result<ReservationData> {
        // Any parse exception becomes a failure with a fixed message, and the original exception
        // is dropped.
        val requestContext = try {
            JsonParser.parseString(parameterScreenWritebackData.redirection?.requestContext)
        } catch (e: Exception) {
            return Result.failure(IllegalStateException("Error parsing requestContext"))
        }
        val buttonId = parameterScreenWritebackData.buttonId ?: return Result.failure(
            IllegalStateException("Required buttonId is null"),
        )
        val parameterData = parameterScreenWritebackData.parameterData ?: return Result.failure(
            IllegalStateException("Required ParameterData is null"),
        )
        val floorInput = parameterScreenWritebackData.inputs.orEmpty()
        // With zero custom map inputs, or with more than one, this is null.
        val customMapInput = input.attributes?.customMapInputs?.singleOrNull()
        val floorInputDefinition = floorInput.find { inputDefinition ->
            inputDefinition.id == customMapInput?.id
        }

        val rawInputValue = floorInputDefinition?.let { parameterScreenWritebackData.submitInput(floorInputDefinition) }
        // A missing floor definition or a failed conversion leaves the selection null rather than
        // failing the whole result.
        return Result.success(
            ReservationData(
                input,
                floorInputDefinition,
                rawInputValue?.let { reservationDataParser.toSelection(it).getOrNull() },
                buttonId,
                parameterData,
                requestContext,
                floorInput,
            ),
        )
    }
}
