/*
 * Holds three optional ids. The secondary constructor fills them: the document id comes from
 * ParameterData, and the provider and custom map ids come from the first item of a
 * CustomMapTemplateModel's first group. A null input, no groups or no items yields null for the
 * matching field.
 */
package app.zalbebex

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

data class ParameterBundleUrlRequestInfo(
    val documentId: String?,
    val providerId: String?,
    val customMapId: String?,
) {
    constructor(
        parameterData: ParameterData?,
        customMapTemplateModel: CustomMapTemplateModel?,
    ) : this(
        documentId = findDocumentId(parameterData),
        providerId = findProviderId(customMapTemplateModel),
        customMapId = findCustomMapId(customMapTemplateModel),
    )

    companion object {
        private fun findCustomMapId(customMapTemplateModel: CustomMapTemplateModel?): String? {
            if (customMapTemplateModel == null) {
                return null
            }

            // Only the first item of the first group is read, and every other item is ignored.
            return customMapTemplateModel.groups
                .firstOrNull()
                ?.items
                ?.firstOrNull()
                ?.customMapId
        }

        private fun findDocumentId(parameterData: ParameterData?): String? {
            return parameterData?.id
        }

        private fun findProviderId(customMapTemplateModel: CustomMapTemplateModel?): String? {
            if (customMapTemplateModel == null) {
                return null
            }

            val customMapProvider = customMapTemplateModel.groups
                .firstOrNull()
                ?.items
                ?.firstOrNull()

            // An empty key is treated like a missing one, so the code falls through to the default
            // lookup.
            val providerKey = customMapProvider
                ?.providerKey
                ?.takeIf { it.isNotEmpty() }

            // A provider matching the item's key wins; otherwise the default provider is used
            providerKey
                ?.let { customMapTemplateModel.providers?.find { provider -> provider.key == it } }
                ?.let { return it.id }

            // This returns defaultProviderId only if a provider with that id exists. For example,
            // if the key is "k", no provider has key "k" and defaultProviderId is "d", the result
            // is "d" when some provider has id "d", and null otherwise.
            return customMapTemplateModel.providers?.find { provider -> provider.id == customMapTemplateModel.defaultProviderId }?.id
        }
    }
}
