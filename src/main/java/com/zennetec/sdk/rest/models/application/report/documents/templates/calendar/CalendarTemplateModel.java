/*
 * Calendar template model that adds start and end timestamps to the shared group-and-item template
 * and applies refreshed items to its calendar groups. Equality and hashing extend the parent's
 * with both timestamps, so two models with equal groups but different date ranges are not equal.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;

import java.util.List;
import java.util.Objects;

public class CalendarTemplateModel extends SGVTemplateModel<CalendarGroup, ListTemplateItem> {
    @SerializedName("StartDate")
    long startDate;

    @SerializedName("EndDate")
    long endDate;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CalendarTemplateModel that = (CalendarTemplateModel) o;

        return startDate == that.startDate && endDate == that.endDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), startDate, endDate);
    }

    @Override
    public boolean updateItem(RefreshedItem refreshedItem) {
        // Returns true when at least one group reports a change. A null refreshed item, or one
        // with an empty group id, changes nothing. Every group is tried in turn. A removal calls
        // removeItem with the item id. Otherwise the item goes to replaceOrAddItem only if it is a
        // ListTemplateItem, so any other item type leaves all groups untouched.
        boolean updated = false;
        if(refreshedItem != null && !TextUtils.isEmpty(refreshedItem.getGroupId())){
            List<CalendarGroup> groups = getGroups();
            for(CalendarGroup group : groups){
                if(refreshedItem.isRemoved() ? group.removeItem(refreshedItem.getItemId()) : (refreshedItem.getItem() instanceof ListTemplateItem && group.replaceOrAddItem((ListTemplateItem) refreshedItem.getItem()))){
                    updated = true;
                }
            }
        }
        return updated;
    }
}
