package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import org.parceler.Parcel;

/**
 * A placeholder row for items the user has no permission to see; it carries no data of its own.
 */
@Parcel
public class NoPermissionListItem extends ListTemplateItem {
}
