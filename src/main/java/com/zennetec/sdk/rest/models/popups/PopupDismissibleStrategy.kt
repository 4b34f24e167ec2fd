/*
 * Decides whether a popup may be closed directly. Null input gives null, and a popup already
 * dismissible passes unchanged. A non-dismissible popup keeps its flag only if some visible button
 * is also shown as a ButtonCell and does not open an external link. Otherwise a copy marked
 * dismissible is returned.
 */
package com.zennetec.sdk.rest.models.popups

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell
import java.util.function.Function
import java.util.function.Predicate

class PopupDismissibleStrategy(
    private val externalLinkPredicate: Predicate<String>,
) : Function<PopupItemModel?, PopupItemModel?> {

    override fun apply(model: PopupItemModel?): PopupItemModel? {
        if (model == null) return null
        return if (!model.isDismissible) {
            // Null, empty or all-hidden buttons leave no way out, so the popup is made
            // dismissible.
            val buttons = model.buttons
                ?.filter { !it.isHidden }
                ?.takeIf { it.isNotEmpty() } ?: return model.copy(_isDismissible = true)

            for (button in buttons) {
                val isShownInCells = model.itemViewCells?.any {
                    it is ButtonCell && it.buttonId == button.actionModel?.id
                } ?: false
                val actionModel = button.actionModel
                // Only LinkActionModel actions are tested against the predicate; any other action
                // counts as internal.
                val isNotExternal = if (actionModel is LinkActionModel) {
                    val linkUrl = actionModel.link.url.fullUrl
                    !externalLinkPredicate.test(linkUrl)
                } else {
                    true
                }
                // A visible button shown in the cells that does not lead to an external link
                // lets the user close the popup, so it stays non-dismissible
                if (isShownInCells && isNotExternal) return model
            }

            model.copy(_isDismissible = true)
        } else {
            model
        }
    }
}
