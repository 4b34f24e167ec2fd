package app.globalsearch

import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import timber.log.Timber

/**
 * Handles incoming Genius results template data and forwards it to the polling listener.
 */
class GeniusResultsConsumer(
    private val poller: GeniusResultsPoller
) {
    /**
     * Consumes the given [GeniusResultsTemplateModel] and sends it to the poller's listener
     * if it contains search groups.
     *
     * @param template The Genius results template returned from the backend.*/
    fun handleTemplate(template: GeniusResultsTemplateModel) {
        val searchGroups = template.groups
        // Templates whose groups are null or empty are logged and never reach the listener.
        if (searchGroups.isNullOrEmpty()) {
            Timber.Forest.d("geniusResults received but no groups found")
        } else {
            poller.listener?.onGeniusResultsReceived(template)
        }
    }
}
