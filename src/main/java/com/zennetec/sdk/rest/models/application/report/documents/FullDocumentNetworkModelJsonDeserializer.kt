/*
 * Parses a JSON element into FullDocumentNetworkModel with the given Gson, turning any exception
 * into a debug log and a null result.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import com.google.gson.Gson
import com.google.gson.JsonElement

import logging.Logger2

class FullDocumentNetworkModelJsonDeserializer(private val gson: Gson) {
    fun deserialize(jsonElement: JsonElement): FullDocumentNetworkModel? {
        return try {
            gson.fromJson(jsonElement, FullDocumentNetworkModel::class.java)
        } catch (e: Exception) {
            Logger2.d(message = "Unable to deserialize FullDocumentNetworkModel: ${e.message}")
            null
        }
    }
}
