/*
 * Logging contract in which prependDefaultTag prefixes a message with a caller's file, line and
 * method.
 */
package com.zennetec.nowchat

interface NowChatLogging {
    fun error(message: String, throwable: Throwable? = null)
    fun debug(message: String)
    fun info(message: String)
    fun verbose(message: String)
    fun warn(message: String)
    fun fatal(message: String)

    fun prependDefaultTag(message: String): String {
        // Takes frame 4, counting from this method; if the stack has no such frame, the prefix is
        // empty and only ":  message" remains.
        val callerRef = Throwable().stackTrace.getOrNull(4)
        val tag =
            callerRef?.let { "(${it.fileName}:${it.lineNumber})#${it.methodName}()" }
        return "${tag ?: ""}:  $message"
    }
}
