package com.zennetec.mobilesky.ui.search

import com.zennetec.mobilesky.ui.search.SearchSection.SectionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel

/**
 * The genius results shown above the standard results.
 */
class GeniusResultsListSection(
    type: SectionType,
    val geniusResultsTemplateModel: GeniusResultsTemplateModel
) : SearchSection(type)

/**
 * The loading row shown while more genius results are polled.
 */
class GeniusResultsLoadingIndicatorSection(type: SectionType) : SearchSection(type)

/**
 * The standard results, grouped or not.
 */
class StandardResultsListSection(
    type: SectionType,
    val globalSearchResults: GlobalSearchViewModel.GlobalSearchResults?
) : SearchSection(type)
