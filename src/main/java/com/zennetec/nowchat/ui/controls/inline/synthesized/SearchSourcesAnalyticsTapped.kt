package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.TrackEvent

/** Reports that the search sources were tapped.
 */
class SearchSourcesAnalyticsTapped(
    private val control: SynthesizedResponseInlineControl
) : () -> Unit {
    /**
     * Sent with addSearchInfo = true, so the callback files the tap under the virtual
     * agent's search sources.
     */
    override fun invoke() {
        control.nowChat.nowChatCallback.trackAnalyticsEvent(
            TrackEvent.VIRTUAL_AGENT_SEARCH_SOURCES_TAPPED,
            addSearchInfo = true
        )
    }
}
