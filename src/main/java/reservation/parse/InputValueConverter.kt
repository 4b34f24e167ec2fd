package reservation.parse

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

/**
 * Each FloorInput Type needs to create this class to parse the Value specific to that
 * type.
 */
interface InputValueConverter {
    /**
     * Fails when the raw value is not of the type this converter handles.
     */
    fun toSelection(rawFloorInputValue: Any): Result<ReferenceListSelection>

    /**
     * Turns a raw input value into its list of plain string values.
     */
    fun toRawValues(rawInputValue: Any): Result<List<String>>
}
