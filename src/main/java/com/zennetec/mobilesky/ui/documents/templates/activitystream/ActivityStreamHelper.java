/*
 * Walks every group and item, copying each item's offline-modified flag onto that item's activity
 * model. The groups are changed in place and the same list is returned, so callers may use either
 * one.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamItem;

import java.util.List;

class ActivityStreamHelper {
    static List<ActivityStreamGroup> syncModifiedOffline(List<ActivityStreamGroup> groups) {
        for (ActivityStreamGroup group : groups) {
            List<ActivityStreamItem> items = group.getItems();
            for (ActivityStreamItem item : items) {
                item.getActivityModel().setModifiedOffline(item.isModifiedOffline());
            }
        }
        return groups;
    }
}
