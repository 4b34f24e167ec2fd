package app.actions

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.events.Event

/**
 * The metadata of a button as stored under "Buttons": the events it fires, by name.
 */
data class CustomMapItemClickListener(
    @SerializedName("Events")
    val events: Map<String, Event?>? = null
)
