/*
 * Wraps VirtualAgentManager to open chat or search sessions. Chat launches pass the "chat_button"
 * source and the button id. Search first sets a context map holding the text and type, then
 * launches with the "search_widget" source.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.os.Bundle
import app.core2.VirtualAgentManager

class VirtualAgentLauncher( private val virtualAgentManager: VirtualAgentManager) {

    fun launchChatButton(context: Context, buttonId: String?) {
        virtualAgentManager.launchGlobalSearch(
            context,
            "chat_button",
            buttonId,
            null
        )
    }

    fun launchSearch(
        context: Context,
        searchTerm: String,
        serverSearchType: String?,
        globalSearchId: String?,
        globalSearchArgs: Bundle?
    ) {
        // A null search type is sent as an empty string, so the map always holds both keys; the
        // map is set before the launch call.
        val searchParams = mapOf(
            "search_text" to searchTerm,
            "search_type" to (serverSearchType ?: "")
        )
        virtualAgentManager.setContextMap(searchParams)
        virtualAgentManager.launchGlobalSearch(
            context,
            "search_widget",
            globalSearchId,
            globalSearchArgs
        )
    }

    fun launchChatSilently(context: Context, buttonId: String?) {
        virtualAgentManager.launchChatWithoutSearch(
            context,
            "chat_button",
            buttonId
        )
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val defaultThemeResId = com.zennetec.mobilesky.R.style.NowChat
    }
}
