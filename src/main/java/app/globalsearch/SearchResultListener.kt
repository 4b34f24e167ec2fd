package app.globalsearch

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel

/**
 * Click callbacks for search results; position refers to the result that was clicked, even for
 * action clicks.
 */
interface SearchResultListener {
    /**
     * Fired when a search result is clicked.
     *
     * @param item                    The search result that was clicked.
     * @param position                The position of the clicked component
     * @param isLanviToGeniusResult True if the clicked search result is a now assist result, otherwise false.
     */
    fun onItemClicked(item: SGVItem, position: Int, isLanviToGeniusResult: Boolean)

    /**
     * Fired when a search result action is clicked.
     *
     * @param item                    The search result that was clicked.
     * @param actionModel             The clicked action.
     * @param position                The position of the clicked search result that included the action.
     * @param isLanviToGeniusResult True if the clicked search result is a now assist result, otherwise false.
     */
    fun onActionClicked(item: SGVItem, actionModel: ActionModel, position: Int, isLanviToGeniusResult: Boolean)
}
