/*
 * Two-way contract: toJson maps a value out, and fromJson may return null.
 */
package app.clientscript

import com.google.gson.JsonElement

interface JsonConverter {
    fun toJson(inputValue: Any): Any
    fun fromJson(jsonElement: JsonElement): Any?
}
