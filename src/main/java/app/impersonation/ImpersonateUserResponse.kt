package app.impersonation

import com.google.gson.annotations.SerializedName as c

/**
 * Both fields default to null when absent from the payload.
 */
data class ImpersonateUserResponse(
    /**
     * The current session user.
     */
    @c("user")
    val user: String? = null,

    /**
     * The currently impersonated user
     */
    @c("impersonatedUser")
    val impersonatedUser: String? = null
)
