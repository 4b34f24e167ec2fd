package app.indoormap.report

import androidx.fragment.app.Fragment
import app.custommap.CustomMapFragment
import app.di7.IndoorMapFentelinFragment
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import usecase.conversion.FentelinConverter

/**
 * A [MapDocumentProvider] implementation that builds documents using
 * [IndoorMapFentelinFragment] via a model conversion process.
 *
 * It translates a [com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel]
 * into a [IndoorMapTemplateModel.FentelinTemplateModel], and then delegates document creation
 * to [IndoorMapFentelinFragment]. Default documents are built by [CustomMapFragment].
 */
class LegacyMapDocumentBuilder(
    private val convertLegacyModelToFentelinModel: FentelinConverter
) : MapDocumentProvider {

    /**
     * Builds a report document using the fentelin fragment.
     *
     * Converts the given [customMapTemplateModel] into a fentelin-compatible
     * [IndoorMapTemplateModel] using [FentelinConverter] and delegates to
     * [IndoorMapFentelinFragment.createInstance].
     *
     * @return The built document, or a failure if the model cannot be
     * converted or the document cannot be built.
     *
     */
    override fun buildDocument(
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Fragment> =

    convertLegacyModelToFentelinModel.convertFentelin(
            customMapTemplateModel
        ).mapCatching {
                // Unchecked cast: if the converter yields any other model, mapCatching turns the
                // ClassCastException into a failed Result instead of throwing.
                val map = it
                // Any exception thrown here is also captured by mapCatching as a failure, and a
                // conversion failure skips this step entirely.
                IndoorMapFentelinFragment.createInstance(
                    map,
                    documentId,
                    paramValues,
                    parameterData,
                    documentContext
                )
            }

    /**
     * Builds a default report document.
     *
     * Delegates to [CustomMapFragment.newInstance], using
     * context metadata such as [documentId] and [documentContext].
     *
     * @return The default document wrapped in a successful result.
     */
    override fun buildDefaultDocument(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Fragment> = Result.success(
        CustomMapFragment.newInstance(
            documentId,
            paramValues,
            parameterData,
            documentContext
        )
    )

}
