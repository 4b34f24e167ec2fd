/*
 * Extension helpers on Json that decode or encode with a freshly built configuration, and return
 * null after printing a message when kotlinx.serialization throws.
 */
package com.dalrorix.sdk

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

inline fun <reified  T> Json.safeDecodeFromString(stringToDecode: String): T? {
    try {
        // The receiver is unused, so lenient parsing and ignored unknown keys apply whatever its
        // own settings are.
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
        }.decodeFromString<T>(stringToDecode)
    } catch (throwable: Exception) {
        println("Failed to decode from string")
    }
    return null
}

inline fun <reified T : Any> Json.safeEncodeToString(objectToEncode: T): String? {
    try {
        return Json {
            ignoreUnknownKeys = true
        }.encodeToString<T>(objectToEncode)
    } catch (throwable: Exception) {
        println("Failed to encode to string")
    }
    return null
}
