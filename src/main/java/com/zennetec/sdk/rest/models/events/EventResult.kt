/*
 * Models the server's reply to an event: the actions to take, shared properties such as popups
 * keyed by id, a raw JSON context, item views, and the event's identity and type. Each
 * EventResultAction of type ShowPopup names its popups by id in popupIds, and those ids are keys
 * into CommonProperties.popups.
 */
package com.zennetec.sdk.rest.models.events

import com.google.gson.JsonObject
import com.zennetec.sdk.rest.models.popups.PopupItemModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.google.gson.annotations.SerializedName

data class EventResult (
        @SerializedName("Actions") val eventResultActions: List<EventResultAction?>?,
        @SerializedName("CommonProperties") val commonProperties: CommonProperties?,
        @SerializedName("Context") val context: JsonObject?,
        @SerializedName("Id") val id: String?,
        @SerializedName("ItemViews") val itemViews: List<ItemView?>?,
        @SerializedName("Name") val name: String?,
        @SerializedName("Type") val eventType: Event.EventType? = null
){

    data class CommonProperties(
        @SerializedName("Popups") val popups: Map<String?, PopupItemModel?>?
    )

    data class EventResultAction(
            @SerializedName("Id") val id: String?,
            @SerializedName("PopupIds") val popupIds: List<String?>?,
            @SerializedName("Type") val type: EventResultActionType?
    ) {
        enum class EventResultActionType {
            ShowPopup,
            Unknown
        }
    }

}
