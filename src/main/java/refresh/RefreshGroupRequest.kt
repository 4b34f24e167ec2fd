package refresh

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.sgv.ItemView

/**
 * Defines the request to refresh the given group.
 */
data class RefreshGroupRequest(
    val group: SGVGroup<ListTemplateItem>?,
    val documentId: String,
    val paramValues: List<ParamValue<*>>?,
    val serverParamValues: List<ServerParamValue<*>>?,
    val parameterData: ParameterData?,
    val requestContext: String?,
    val paramValuesForFilter: List<ParamValue<*>>?,
    val lastSelectedItemPosition: Int,
    val selectedItemInFirstPage: Boolean,
    val itemViews: List<ItemView>,
    val key: DocumentKey,
    val fullDocumentNetworkModel: FullDocumentNetworkModel,
    val serverPaginationWindowSize: Int,
)
