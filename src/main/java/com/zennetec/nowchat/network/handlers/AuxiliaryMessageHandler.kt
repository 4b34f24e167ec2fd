/*
 * Accepts only STANDARD_SEARCH_RESULTS. handleMessage reads a JSON string from the message data,
 * parses it with the Moshi map adapter, turns each result entry into a StandardSearchResult and
 * hands the list to the repository with the utterance it answers.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.ui.models.StandardSearchResult
import com.squareup.moshi.JsonAdapter

/**
 * Handles the messages of the auxiliary channel: the standard search results sent ahead of the
 * answer they belong to are kept as pending results until that answer arrives.
 */
class AuxiliaryMessageHandler(
    private val jsonAdapter: JsonAdapter<Map<String, Any>>,
    private val standardSearchResultRepo: StandardSearchResultRepo,
) : IncomingMessageHandler {

    override fun canHandle(type: MessageType): Boolean = type == MessageType.STANDARD_SEARCH_RESULTS

    override fun handleMessage(message: Message, type: MessageType) {
        // A missing key or a non-string value ends handling silently, and nothing is stored.
        val raw = message.data?.get("standardSearchResults") as? String ?: return
        // A parse exception is logged and treated like a null result from fromJson; either way
        // handling stops.
        val payload = try {
            jsonAdapter.fromJson(raw)
        } catch (e: Exception) {
            NowChatLog.e("AuxiliaryMessageHandler: unable to read the search results", e)
            null
        } ?: return
        // A missing or non-list "results" gives an empty list, which is still stored. Entries that
        // are not maps or lack a string "template" are skipped.
        val results = (payload["results"] as? List<*>).orEmpty().mapNotNull { entry ->
            val result = entry as? Map<*, *> ?: return@mapNotNull null
            val template = result["template"] as? String ?: return@mapNotNull null
            @Suppress("UNCHECKED_CAST")
            StandardSearchResult(template, result["propValues"] as? Map<String, Any>)
        }
        // A missing or non-string utterance is stored as the empty string.
        standardSearchResultRepo.putPendingSearchResults(results, payload["utterance"] as? String ?: "")
    }
}
