/*
 * Static logging entry points, callable from Java, that forward each message to the logger of the
 * current NowChat instance. Messages are silently dropped while NowChat.nowChat or its logger is
 * null.
 */
package com.zennetec.nowchat

class NowChatLog {
    companion object {
        @JvmStatic
        fun e(message: String) {
            NowChat.nowChat?.logger?.error(message)
        }

        @JvmStatic
        fun e(message: String, throwable: Throwable) {
            NowChat.nowChat?.logger?.error(message, throwable)
        }

        @JvmStatic
        fun d(message: String) {
            NowChat.nowChat?.logger?.debug(message)
        }

        @JvmStatic
        fun i(message: String) {
            NowChat.nowChat?.logger?.info(message)
        }

        @JvmStatic
        fun v(message: String) {
            NowChat.nowChat?.logger?.verbose(message)
        }

        @JvmStatic
        fun w(message: String) {
            NowChat.nowChat?.logger?.warn(message)
        }
    }
}
