/*
 * Two kinds of response, NORMAL or NLU, with nothing else.
 */
package com.zennetec.nowchat.repo

enum class ResponseType {
    NORMAL,
    NLU
}
