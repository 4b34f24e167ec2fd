package app.impersonation

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null when absent from the payload.
 */
data class ImpersonateUserResponse(
    /**
     * The current session user.
     */
    @SerializedName("user")
    val user: String? = null,

    /**
     * The currently impersonated user
     */
    @SerializedName("impersonatedUser")
    val impersonatedUser: String? = null
)
