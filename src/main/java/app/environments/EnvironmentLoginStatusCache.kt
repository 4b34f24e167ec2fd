package app.environments

import environment.LoginState

/**
 * The instance list's login statuses as cached in app preferences; stored as JSON by
 * EnvironmentLoginStatusCacheStore, whose Gson carries the LoginState serializers.
 */
class EnvironmentLoginStatusCache(private val statuses: List<LoginState>) {
    fun getAllStatuses(): List<LoginState> = statuses
}
