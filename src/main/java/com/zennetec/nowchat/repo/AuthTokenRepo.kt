/*
 * Keeps the current credentials in memory for the NowChat scope and tracks whether the auth token
 * has been validated. Assigning a non-null token resets its state to PENDING, so isLoggedIn stays
 * false until tokenState is set to VALID. clear resets all four fields.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChatScope

@NowChatScope
class AuthTokenRepo {
    var authToken: AuthToken? = null
        // Setting a new auth token puts the token to a pending validation state.
        set(value) {
            field = value

            if (value != null) {
                tokenState = TokenState.PENDING
            }
        }

    var csrfUserToken: String? = null
    var userSysId: String? = null
    var tokenState: TokenState? = null

    fun clear() {
        userSysId = null
        authToken = null
        tokenState = null
        csrfUserToken = null
    }

    fun isLoggedIn() = userSysId != null && authToken != null && tokenState == TokenState.VALID

    /**
     * Builds the Authorization header value. For example, an ACCESS token with value abc gives
     * "Bearer abc", and BASIC_AUTH gives "Basic abc". It returns null when no token is set.
     */
    fun authorizationHeader(): String? = authToken?.let {
        val type = when (it.type) {
            AuthToken.Type.BASIC_AUTH -> "Basic"
            AuthToken.Type.ACCESS -> "Bearer"
            AuthToken.Type.ID -> "Bearer"
        }

        "$type ${it.value}"
    }

    enum class TokenState {
        PENDING,
        VALID,
        INVALID,
    }
}
