/*
 * Lists trace attribute keys, each paired with a name string that here matches the entry name.
 */
package com.zennetec.nowchat

enum class TraceAttribute(val attributeName: String) {
    ConversationId("ConversationId"),
    ChatExperienceType("ChatExperienceType"),
    ControlType("ControlType")
}
