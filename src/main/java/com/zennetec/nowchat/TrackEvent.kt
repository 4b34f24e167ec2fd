/*
 * Lists tracked chat events. eventString holds a spaced, title-case label such as "Chat Exit", so
 * callers that need that label must read eventString rather than name, which gives the upper-case
 * constant.
 */
package com.zennetec.nowchat

enum class TrackEvent(val eventString: String) {
    VIRTUAL_AGENT_CHAT_LAUNCHED("Virtual Agent Chat Launched"),
    CHAT_EXIT("Chat Exit"),
    CHAT_CONTACT_SUPPORT("Chat Contact Support"),
    CHAT_END_CONVERSATION("Chat End Conversation"),
    VIRTUAL_AGENT_FEEDBACK_ACTION("Virtual Agent Feedback Action"),
    VIRTUAL_AGENT_CHAT_HISTORY_TAPPED("Virtual Agent Chat History Tapped"),
    VIRTUAL_AGENT_CHAT_HISTORY_SHOW_MORE_TAPPED("Virtual Agent Chat History Show More Tapped"),
    VIRTUAL_AGENT_SEARCH_SOURCES_TAPPED("Virtual Agent Search Sources Tapped"),
    VIRTUAL_AGENT_SYNTHESIZED_RESPONSES_ACTION_CLICKED("Virtual Agent Synthesized Responses Action Clicked"),
    VIRTUAL_AGENT_CHAT_STARTED_INSIDE_VA("Virtual Agent Chat Started Inside VA")
}
