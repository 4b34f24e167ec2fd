/*
 * Maps a device platform string to an enum; only exact, case-sensitive matches count, and null or
 * unrecognized input falls back to the non-resumable UNKNOWN.
 */
package com.zennetec.nowchat.repo

enum class DeviceType(
    val stringValue: String?,
    val isConversationResumable: Boolean = false
) {
    ANDROID("android", isConversationResumable = true),
    WEB("mweb", isConversationResumable = true),
    IOS("ios", isConversationResumable = true),
    UNKNOWN(null),
    ;

    companion object {
        fun fromString(stringValue: String?): DeviceType {
            val value = values().firstOrNull { it.stringValue == stringValue }
            return value ?: UNKNOWN
        }
    }
}
