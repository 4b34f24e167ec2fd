package com.zennetec.nowchat

/**
 * List of all traces
 *
 * String traceName - name used for the trace
 * Boolean isApi - whether the trace belongs to an API call
 **/
enum class FirebaseTrace(val traceName : String, val isApi: Boolean) {
    /**
     * isApi false marks UI timing traces rather than network calls.
     */
    VaResponseTimeFromSearch("VaResponseTimeFromSearch", false),
    VaResponseTimeFromConversation("VaResponseTimeFromConversation", false),
    VaUIRenderTimeAfterResponse("VaUIRenderTimeAfterResponse", false),
    /**
     * Names the trace with the endpoint path template, keeping the placeholder, so every account
     * shares one trace name.
     */
    MessageApi("cs/consumerAccount/{consumerAccountId}/message", true),
    CsSessionApi("cs/session", true),
    SettingsApi("cs/console/admin/settings", true),
    TopicApi("cs/topic/suggestion", true),
    MediaApi("cs/media", true)
}
