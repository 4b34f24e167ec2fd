/*
 * Models one calendar list entry that Gson reads from the JSON fields "Start" and "End". It
 * reports the CALENDAR_V2 item type and does not support refreshed items. Equality and hashing
 * combine the inherited ListTemplateItem state with both bounds.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItemType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.google.gson.annotations.SerializedName

data class Calendar2ListItem(
        @SerializedName("Start")
        var startDate: Long,
        @SerializedName("End")
        var endDate: Long
) : ListTemplateItem() {

    override fun isRefreshedItemSupported(): Boolean = false

    override fun getItemType() = SGVItemType.CALENDAR_V2

    override fun toString(): String {
        return "Calendar2ListItem(startDate=$startDate, endDate=$endDate)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Calendar2ListItem) return false
        // Checks ListTemplateItem's own equality first, so items with the same bounds still differ
        // if their inherited state differs.
        if (!super.equals(other)) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the superclass hash to stay consistent with equals, which also defers to
        // super.
        var result = super.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

}
