/*
 * Names the integer exit codes of a chat session; fromInt turns a code back into its entry and
 * returns Unknown for null or unlisted values.
 */
package com.zennetec.nowchat

enum class NowChatExitCode(val code: Int) {
    Unknown(0),
    UserExit(1),
    SessionInitializationError(2),
    ChatPluginNotInstalledError(3);

    companion object {
        private val map = values().associateBy { it.code }

        fun fromInt(type: Int?): NowChatExitCode {
            return map[type] ?: Unknown
        }
    }
}
