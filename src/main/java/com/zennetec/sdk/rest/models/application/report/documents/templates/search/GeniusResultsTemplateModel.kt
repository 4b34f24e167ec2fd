package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem

/**
 * Genius results of a global search: groups of items shown with the template's item views. The
 * items of all groups, in group order, come from SGVTemplateModel.getItems().
 */
class GeniusResultsTemplateModel : SGVTemplateModel<SearchGroup<ListTemplateItem>, ListTemplateItem>()
