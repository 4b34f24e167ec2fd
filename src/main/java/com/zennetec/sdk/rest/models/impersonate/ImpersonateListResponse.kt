/*
 * Gson model of a paged impersonation user list: total count, next start offset and users.
 */
package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName

data class ImpersonateListResponse(
    @SerializedName("TotalAvailable") val totalAvailable: Int? = null,
    @SerializedName("NextStart") val nextStart: Int? = null,
    @SerializedName("Users") val users: List<UsersItem>? = null
)
