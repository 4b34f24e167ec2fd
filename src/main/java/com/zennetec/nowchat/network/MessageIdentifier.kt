/*
 * Sorts a decoded chat message map into a MessageType by running a fixed series of checks, and the
 * first check that yields a type wins. identifyMessage sets the order: action-message type strings
 * first, then the templates in templateMap, then the rich-control uiType, then text, standard
 * search results and a Streaming marker. If none of them matches, or the input is null, the result
 * is UNKNOWN_MESSAGE. The action, rich-control and text checks read their keys both under a "data"
 * wrapper and at the top level, so wrapped and unwrapped payloads are classified alike.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.utilities.containsMap
import com.zennetec.nowchat.utilities.getNestedValue

class MessageIdentifier(private val templateMap: Map<MessageType, Map<String, Any?>>) {

    /**
     * Checks data.actionMessage.type before the top-level actionMessage.type. If
     * fromActionMessageTypeString maps a type string to null, the search moves on to the next path
     * instead of stopping.
     */
    private fun identifyActionMessages(messageData: Map<String, Any?>?): MessageType? {
        messageData ?: return null
        messageData.getNestedValue<String>("data", "actionMessage", "type")
            ?.let { MessageType.fromActionMessageTypeString(it) }
            ?.let { return it }
        messageData.getNestedValue<String>("actionMessage", "type")
            ?.let { MessageType.fromActionMessageTypeString(it) }
            ?.let { return it }
        return null
    }

    /**
     * Only the presence of a string at standardSearchResults matters, and its value is thrown
     * away.
     */
    private fun identifyAuxiliaryMessage(messageData: Map<String, Any?>?): MessageType? {
        messageData.getNestedValue<String>("standardSearchResults")
            ?.let { return MessageType.STANDARD_SEARCH_RESULTS }
        return null
    }

    /**
     * Any string at data.text or at the top-level text marks a live-agent message, and the text
     * itself is never inspected.
     */
    private fun identifyLiveAgentMessage(messageData: Map<String, Any?>?): MessageType? {
        messageData.getNestedValue<String>("data", "text")
            ?.let { return MessageType.LIVE_AGENT_MESSAGE }
        messageData.getNestedValue<String>("text")
            ?.let { return MessageType.LIVE_AGENT_MESSAGE }
        return null
    }

    // The uiType is used for uniform comparison across different control styles
    private fun identifyRichControl(messageData: Map<String, Any?>?): MessageType? {
        // Receives the map from extractRichControlData, so when the message has a data map, the
        // second path reads that inner map's own richControl.uiType.
        messageData.getNestedValue<String>("data", "richControl", "uiType")
            ?.let { MessageType.fromUiTypeString(it) }
            ?.let { return it }
        messageData.getNestedValue<String>("richControl", "uiType")
            ?.let { MessageType.fromUiTypeString(it) }
            ?.let { return it }
        return null
    }

    private fun identifyStreamingMessage(messageData: Map<String, Any?>?): MessageType? {
        // Matches only the exact, case-sensitive value Streaming at the top-level type key.
        messageData.getNestedValue<String>("type")?.let {
            if (it == "Streaming") {
                return MessageType.STREAMING_MESSAGE
            }
        }
        return null
    }

    private fun identifySystemMessages(messageData: Map<String, Any?>?): MessageType? {
        // Returns the key of the first entry, in templateMap's iteration order, whose template
        // containsMap reports, so templates that overlap depend on that order.
        templateMap.forEach {
            if (messageData?.containsMap(it.value) == true) {
                return it.key
            }
        }
        return null
    }

    /**
     * Order settles conflicts. For example, a map holding both a known actionMessage.type and a
     * text string is classed as an action message, because identifyActionMessages runs before
     * identifyLiveAgentMessage.
     */
    fun identifyMessage(messageData: Map<String, Any?>?): MessageType {
        messageData ?: return MessageType.UNKNOWN_MESSAGE
        identifyActionMessages(messageData)?.let { return it }
        identifySystemMessages(messageData)?.let { return it }
        // The rich-control check runs only when the message has a data map or a top-level
        // richControl map.
        messageData.extractRichControlData()?.let {
            identifyRichControl(it)?.let { return it }
        }
        identifyLiveAgentMessage(messageData)?.let { return it }
        identifyAuxiliaryMessage(messageData)?.let { return it }
        identifyStreamingMessage(messageData)?.let { return it }
        return MessageType.UNKNOWN_MESSAGE
    }
}

/**
 * Returns the data map when one is present, otherwise the whole message if it carries richControl
 * at the top level, and null in every other case.
 */
private fun Map<String, Any?>.extractRichControlData(): Map<String, Any?>? {
    getNestedValue<Map<String, Any?>>("data")?.let { return it }
    if (getNestedValue<Map<String, Any?>>("richControl") != null) {
        return this
    }
    return null
}
