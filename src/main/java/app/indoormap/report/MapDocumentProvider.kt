package app.indoormap.report

import androidx.fragment.app.Fragment
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Builds report documents for custom maps.
 */
interface MapDocumentProvider {
    /**
     * Builds a map document from the given [customMapTemplateModel].
     *
     * @param customMapTemplateModel The map template to build the document from.
     * @param documentId The identifier of the document.
     * @param paramValues Report parameter values for this document.
     * @param parameterData Parameter data of the report, if any.
     * @param documentContext The context of the document.
     *
     * @return The built document, or a failure if it could not be built.
     */
    fun buildDocument(
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Fragment>
    /**
     * Builds a document without a map template, for cases where no CustomMapTemplateModel is
     * available.
     */
    fun buildDefaultDocument(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Fragment>
}
