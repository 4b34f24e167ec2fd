/*
 * Maps a possibly null action model to a handler whose subtype tells the caller what to do and
 * whose dismissalAction flag says whether the popup should close. Contextual and system operations
 * are narrowed by operation subtype after a safe cast. A missing cast or subtype falls back to a
 * contextual or no-op handler. Link-style actions ask the LinkManager whether the URL opens
 * externally.
 */
package app.di5

import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ContextualOperationActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ContextualOperationType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.SystemOperationActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.SystemOperationType

/**
 * The private constructor means only the nested types below can extend this class.
 */
abstract class ActionHandler private constructor(
    val dismissalAction: Boolean
) {

    /**
     * Unlike OperationActionHandler, the action model held here may be null.
     */
    sealed class IdentifiedActionHandler(
        val id: String,
        val actionModel: ActionModel?,
        dismissalAction: Boolean
    ) : ActionHandler(dismissalAction)

    sealed class OperationActionHandler(
        val id: String,
        val actionModel: ActionModel,
        dismissalAction: Boolean
    ) : ActionHandler(dismissalAction)

    class LogoutActionHandler(
        functionId: String,
        actionModel: ActionModel
    ) : OperationActionHandler(functionId, actionModel, true)

    class ProceedActionHandler(
        functionId: String,
        actionModel: ActionModel
    ) : IdentifiedActionHandler(functionId, actionModel, true)

    class ContextualActionHandler(
        functionId: String,
        actionModel: ActionModel?
    ) : IdentifiedActionHandler(functionId, actionModel, true)

    class LinkActionHandler(
        val action: ActionModel?,
        dismissalAction: Boolean
    ) : ActionHandler(dismissalAction)

    /**
     * Both singleton handlers dismiss the popup; they differ only by type.
     */
    object NoopActionHandler : ActionHandler(true)

    object IgnoreActionHandler : ActionHandler(true)

    /**
     * Declared as a member extension, so it can only be called where an ActionHandler is the
     * dispatch receiver. A missing id becomes an empty string in each id-carrying handler built
     * here.
     */
    fun ActionModel?.createHandler(
        linkManager: LinkManager
    ): ActionHandler {
        val action = this
        if (action == null) {
            return NoopActionHandler
        }
        return when (action.type) {
            null -> NoopActionHandler

            ActionType.CONTEXTUAL_OPERATION -> {
                // A model that is not a ContextualOperationActionModel yields a null type and
                // lands in the else branch, so only Proceed gets its own handler class.
                when ((action as? ContextualOperationActionModel)?.contextualOperationModel?.type) {
                    ContextualOperationType.Cancel ->
                        ContextualActionHandler(action?.id ?: "", action)
                    ContextualOperationType.Proceed ->
                        ProceedActionHandler(action?.id ?: "", action)
                    else ->
                        ContextualActionHandler(action.id ?: "", action)
                }
            }

            ActionType.SYSTEM_OPERATION -> {
                when ((action as? SystemOperationActionModel)?.systemOperationModel?.type) {
                    SystemOperationType.Logout ->
                        LogoutActionHandler(action?.id ?: "", action)
                    null ->
                        NoopActionHandler
                }
            }

            else -> {
                // Example: an internal link where shouldOpenExternally returns false gives
                // keepsPopup true, so dismissalAction is false; any non-LINK type, or a LINK model
                // that fails the cast, dismisses.
                val keepsPopup = when (action.type) {
                    ActionType.LINK -> {
                        val linkAction = action as? LinkActionModel
                        if (linkAction != null) {
                            !linkManager.shouldOpenExternally(linkAction.link.url.fullUrl)
                        } else {
                            false
                        }
                    }
                    else -> false
                }
                LinkActionHandler(action, !keepsPopup)
            }
        }
    }
}
