package app.document2

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Contract for placing a fentelin map fragment into a container. Failure is returned in the
 * Result rather than thrown, so callers can show an error state.
 */
interface FentelinConductor {
    fun conduct(
        fragmentManager: FragmentManager,
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String,
        @IdRes containerId: Int,
        tag: String?,
    ): Result<Unit>
}
