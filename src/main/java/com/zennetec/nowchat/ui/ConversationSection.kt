/*
 * Names the three conversation list sections, each with a display title.
 */
package com.zennetec.nowchat.ui

enum class ConversationSection(val title: String) {
    ACTIVE("Active"),
    UPDATES("Updates"),
    CLOSED("Closed"),
}
