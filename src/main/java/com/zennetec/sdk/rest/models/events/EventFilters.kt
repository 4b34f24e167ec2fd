package com.zennetec.sdk.rest.models.events

/**
 * The events of [events] that run on a button click, in the map's order, keyed as in the map.
 */
fun <K> getOnButtonClickEvents(events: Map<K, Event?>): List<Map.Entry<K, Event?>> =
    events.entries.filter { it.value?.eventType == Event.EventType.OnButtonClick }
