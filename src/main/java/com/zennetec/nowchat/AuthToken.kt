/*
 * Token string tagged with both a Type and a TokenType.
 */
package com.zennetec.nowchat

data class AuthToken(val type: Type, val value: String, val tokenType: TokenType) {
    enum class Type {
        BASIC_AUTH, ACCESS, ID;

        companion object {
            /**
             * Looks up by ordinal: 2 gives ID, while 3 or -1 gives null.
             */
            fun fromValue(value: Int): Type? = Type.values().getOrNull(value)
        }
    }

    enum class TokenType {
        JWT, OAuthAccess, OAuthRefresh, Guest
    }
}
