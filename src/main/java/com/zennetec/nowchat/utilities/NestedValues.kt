package com.zennetec.nowchat.utilities

/**
 * Follows [keys] through nested maps and returns the value found there when it is a [T]; null when
 * a key is missing, a step is not a map, or the value has another type.
 */
inline fun <reified T> Map<*, *>?.getNestedValue(vararg keys: String): T? {
    var current: Any? = this ?: return null
    for (key in keys) {
        current = (current as? Map<*, *>)?.get(key) ?: return null
    }
    return current as? T
}
