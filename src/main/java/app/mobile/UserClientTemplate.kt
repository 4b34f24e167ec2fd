/*
 * Gson target that keeps only the "Type" field of a stored template.
 */
package app.mobile

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType

data class UserClientTemplate(@SerializedName("Type") var type: TemplateType? = null)
