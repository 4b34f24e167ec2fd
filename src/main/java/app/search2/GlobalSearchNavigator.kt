/*
 * Opens the screen for a tapped global search item. It picks what the item embeds, builds a
 * destination through GlobalSearchDestinationScreenFactory and pushes it on the given screen
 * stack. Failures are not thrown: a missing stack or an item with nothing to open is logged
 * through CrashLogger, and navigation is skipped.
 */
package app.search2

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import analytics.CrashLogger

class GlobalSearchNavigator(
    private val snCrashLogger: CrashLogger,
    private val globalSearchResultsDestinationScreenFactory: GlobalSearchDestinationScreenFactory,
) {
    fun navigate(fragmentStackManager: ScreenStack?, listTemplateItem: ListTemplateItem) {
        if (fragmentStackManager === null) {
            snCrashLogger.log("No fragment stack manager available for navigation to a global search destination screen")
            return
        }

        val embeddedFormDocument = listTemplateItem.embeddedFullDocumentNetworkModel
        val embeddedForm = listTemplateItem.embeddedForm

        // An embedded full document wins over an embedded form when an item carries both, and
        // nothing is pushed only when neither is present.
        val destinationScreen =
            when {
                embeddedFormDocument != null -> {
                    globalSearchResultsDestinationScreenFactory.createFormScreen(embeddedFormDocument = embeddedFormDocument, id = listTemplateItem.id)
                }
                embeddedForm != null ->
                    globalSearchResultsDestinationScreenFactory.createTemplateScreen(
                        templateModel = embeddedForm,
                        id = listTemplateItem.id,
                    )
                else -> {
                    snCrashLogger.log("No destination screen obtainable from list template item")
                    return
                }
            }
        fragmentStackManager.push(destinationScreen)
    }
}
