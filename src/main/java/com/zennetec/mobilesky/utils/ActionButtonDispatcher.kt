/*
 * Routes a list of action buttons either to a single action callback or to a quick-actions
 * listener, depending on how many buttons there are. Every public entry point except
 * invokeFirstAction ends in dispatchButtonsForItem. The entry points differ only in whether an
 * item is attached, or in whether the callback is adapted from an ActionListener that carries a
 * cache key.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import app.homepage.ActionButtonDialog
import app.homepage.ActionListener

class ActionButtonDispatcher {

    fun dispatchItemAction(
        item: SGVItem,
        buttons: List<ActionButtonModel>?,
        listener: (ActionModel, SGVItem?) -> Unit,
        quickActionsListener: ActionButtonDialog.OnButtonsChangedListener?
    ) {
        dispatchButtonsForItem(
            item = item,
            buttons = buttons,
            listener = listener,
            quickActionsListener = quickActionsListener
        )
    }

    fun dispatchWithCacheKey(
        buttons: List<ActionButtonModel>?,
        listener: ActionListener,
        quickActionsListener: ActionButtonDialog.OnButtonsChangedListener?,
        offlineDataSourceDocumentCacheKey: String?
    ) {
        // The adapter drops the item and forwards the action with a null second argument plus the
        // cache key, so listeners reached this way never receive an item.
        dispatchButtons(buttons, ActionListenerAdapter(listener, offlineDataSourceDocumentCacheKey), quickActionsListener)
    }

    fun invokeFirstAction(buttons: List<ActionButtonModel>?, listener: (ActionModel, SGVItem?) -> Unit) {
        // Unlike the dispatch methods, this ignores the button count and always uses the first
        // button's action, with no item.
        buttons?.firstOrNull()?.actionModel?.let { listener(it, null) }
    }

    fun dispatchButtons(
        buttons: List<ActionButtonModel>?,
        listener: (ActionModel, SGVItem?) -> Unit,
        quickActionsListener: ActionButtonDialog.OnButtonsChangedListener?
    ) {
        dispatchButtonsForItem(null, buttons, listener, quickActionsListener)
    }

    fun dispatchButtonsForItem(
        item: SGVItem?,
        buttons: List<ActionButtonModel>?,
        listener: (ActionModel, SGVItem?) -> Unit,
        quickActionsListener: ActionButtonDialog.OnButtonsChangedListener?
    ) {
        // A null or empty list does nothing: neither listener is called.
        if (buttons.isNullOrEmpty()) {
            return
        }

        // With two or more buttons, the whole list goes to the quick-actions listener, and nothing
        // happens if that listener is null. With exactly one button, its action runs directly, and
        // it is skipped if the button has no action model.
        if (buttons.size > 1) {
            quickActionsListener?.onButtonsChanged(buttons)
        } else {
            buttons.firstOrNull()?.actionModel?.let { listener(it, item) }
        }
    }

    private class ActionListenerAdapter(
        private val listener: ActionListener,
        private val offlineDataSourceDocumentCacheKey: String?
    ) : (ActionModel, SGVItem?) -> Unit {
        override fun invoke(action: ActionModel, item: SGVItem?) {
            listener.onAction(action, null, offlineDataSourceDocumentCacheKey)
        }
    }
}
