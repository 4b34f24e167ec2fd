package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.TypoHandler
import com.google.gson.annotations.SerializedName

/**
 * Template Model class for global search results screen
 *
 */
class GlobalSearchResultsTemplateModel: SGVTemplateModel<SearchGroup<ListTemplateItem>, ListTemplateItem>() {

    /**
     * Genius results of the search
     */
    @SerializedName("GeniusResults")
    var geniusResults: GeniusResultsTemplateModel? = null

    /**
     * Empty state Model properties
     */
    @SerializedName("EmptyState")
    var emptyState: EmptyStateModel? = null
        /**
         * Only set by deserialization or from inside this class; callers can read it but not
         * assign it.
         */
        private set

    /**
     * Typo handling object. Converts raw json to [TypoHandler] object when deserializing
     */
    @SerializedName("SpellCheck")
    var typoHandler: TypoHandler? = null

    /**
     * Filters array set at the response.
     */
    @SerializedName("Filters")
    var filters: List<GlobalSearchSource>? = null

}
