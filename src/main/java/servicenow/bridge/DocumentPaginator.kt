package servicenow.bridge

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import io.reactivex.rxjava3.core.Single
import refresh.RefreshStaleListResult

/**
 * Refreshes a stale list screen: group by group, or the whole screen at once.
 */
interface DocumentPaginator {

    /**
     * Reloads one group of the document from its first page when the last selected item lies on
     * that page; otherwise the group is left as it is and the result asks for the refresh pill
     * with the given text.
     */
    fun fetchDetails(
        groupId: String,
        documentId: String?,
        params: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        serverParams: List<ServerParamValue<*>>?,
        requestContext: String?,
        groupParams: List<ParamValue<*>>?,
        lastSelectedItemPosition: Int,
        refreshPillText: String,
    ): Single<RefreshStaleListResult>

    /**
     * Runs the screen's own full refresh; no refresh pill is needed afterwards.
     */
    fun fetchAll(refresh: () -> Unit): Single<RefreshStaleListResult>
}
