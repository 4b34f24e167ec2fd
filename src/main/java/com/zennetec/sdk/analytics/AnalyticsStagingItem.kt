/*
 * Pairs an event name with its property map and gives the pair value equality, so items with the
 * same name and equal maps compare equal.
 */
package com.zennetec.sdk.analytics

class AnalyticsStagingItem(
        val eventName: String,
        val properties: Map<String,Any>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsStagingItem) return false

        if (eventName != other.eventName) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        // Mixes both fields with the usual 31 multiplier, which keeps hashCode consistent with
        // equals.
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsStagingItem(eventName=$eventName, properties=$properties)"
    }
}
