/*
 * Gson model of an impersonation role reply: whether impersonation is allowed, the current and
 * original users, a session token and an inactivity timeout.
 */
package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName

data class ImpersonateRoleResponse(
    @SerializedName("CanImpersonate") val canImpersonate: Boolean? = null,
    @SerializedName("CurrentUser") val currentUser: String? = null,
    @SerializedName("OriginalUser") val originalUser: String? = null,
    @SerializedName("SessionToken") val sessionToken: String? = null,
    @SerializedName("InactivityTimeout") val inactivityTimeout: Int? = null
)
