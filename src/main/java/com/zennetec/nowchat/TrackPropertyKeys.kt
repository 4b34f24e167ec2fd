/*
 * Lists property keys for tracked events; keyString gives the spaced label, such as "Chat Type"
 * for CHAT_TYPE.
 */
package com.zennetec.nowchat

enum class TrackPropertyKeys(val keyString: String) {
    CHAT_TYPE("Chat Type"),
    MESSAGE_ID("Message Id"),
    FEEDBACK_STATE("Feedback State"),
    CARD_INDEX("Card Index"),
    CHAT_SECTION("Chat Section"),
    SEARCH_TYPE("Search Type"),
    SEARCH_QUERY("Search Query"),
    ACTION_NAME("Action Name"),
    ACTION_TITLE("Action Title")
}
