package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2;

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;

/**
 * Calendar (version 2) template: groups of items with a start and an end time.
 */
public class CalendarV2TemplateModel extends SGVTemplateModel<Calendar2Group, Calendar2ListItem> {
}
