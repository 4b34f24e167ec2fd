/*
 * Picks the cache key for a document action. Actions that lead to a form fall back to the parent's
 * key while the server property isRemoveEmbeddedForm is false. resolveCacheKey is the entry point,
 * and the private checks test the action's concrete subtype. For a redirection, the document
 * repository is asked for the destination's template type.
 */
package app.core3

import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel

class DocumentActionResolver(
    private val serverPropertiesRepoProvider: javax.inject.Provider<ServerPropertiesPreferences>,
    private val documentRepository: DocumentRepository,
) {

    private fun getRedirectCacheKey(actionModel: ActionModel): String? {
        return (actionModel as? RedirectionActionModel)
            ?.redirection
            ?.cacheKey
    }

    private fun isFormTemplate(actionModel: ActionModel): Boolean {
        return (actionModel as? TemplateActionModel)
            ?.fullDocumentNetworkModel
            ?.template
            ?.type == TemplateType.FORM
    }

    /**
     * A redirection with no destination id counts as no form, as does a destination whose metadata
     * lookup returns null.
     */
    private fun isFormRedirection(actionModel: ActionModel): Boolean {
        val templateId = (actionModel as? RedirectionActionModel)
            ?.redirection
            ?.destinationId
            ?: return false

        val metaData = documentRepository.getDocumentMetadata(templateId)
        return metaData?.templateType == TemplateType.FORM
    }

    /**
     * The repository lookup in isFormRedirection runs first; when it already finds a form, the
     * template check is short-circuited.
     */
    private fun shouldSkipCache(actionModel: ActionModel): Boolean {
        return (isFormRedirection(actionModel) || isFormTemplate(actionModel))
                && !serverPropertiesRepoProvider.get().isRemoveEmbeddedForm
    }

    fun resolveCacheKey(actionModel: ActionModel?, parentCacheKey: String?): String? {
        if (actionModel == null) {
            return parentCacheKey
        }

        // Example: a TemplateActionModel with a FORM template yields parentCacheKey while
        // isRemoveEmbeddedForm is false, but yields null once it is true, since
        // getRedirectCacheKey only reads redirections.
        return when {
            shouldSkipCache(actionModel) -> parentCacheKey
            else -> getRedirectCacheKey(actionModel)
        }
    }
}
