package app.access

import app.auth3.SessionAccessInfoEntity

/**
 * Zero-trust access of a session, as the token response's session access info gives it: full
 * access when session access is off (no device trust asked for), the access hash when it is on and
 * hashed, the feature flag alone otherwise, or nothing.
 */
sealed class AccessState {

    object Empty : AccessState()

    data class AccessHash(val accessHash: String) : AccessState()

    data class SessionAccessFeatureEnabled(val sessionAccessFeatureEnabled: Boolean) : AccessState()

    /** Access levels of the signed-in user, as the banners and the analytics report them. */
    object Unknown : AccessState()

    object Welcome : AccessState()

    object Full : AccessState()

    object Restored : AccessState()

    data class Relegated(val message: String?) : AccessState()

    companion object {
        @JvmStatic
        fun from(info: SessionAccessInfoEntity?): AccessState {
            val enabled = info?.sessionAccessEnabled ?: return Empty
            if (!enabled) return Full
            val hash = info.sessionAccessHash
            return if (hash != null) AccessHash(hash) else SessionAccessFeatureEnabled(true)
        }
    }
}
