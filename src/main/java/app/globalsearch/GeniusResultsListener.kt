package app.globalsearch

import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel

/**
 * Listener interface to notify when polling for Genius results is complete or when new
 * results are received and require rendering.
 */
interface GeniusResultsListener {
    /**
     * Called when all polling tasks have finished processing.
     */
    fun onPollingComplete()

    /**
     * Called when a Genius results template is successfully received from the backend.
     *
     * @param geniusResultsTemplateModel The template model containing the results to render.
     */
    fun onGeniusResultsReceived(geniusResultsTemplateModel: GeniusResultsTemplateModel?)
}
