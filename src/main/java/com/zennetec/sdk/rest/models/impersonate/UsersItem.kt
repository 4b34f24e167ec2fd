/*
 * Gson model of one impersonatable user whose displayName fulfils UserDisplayName, so it can be
 * used wherever that interface is expected.
 */
package com.zennetec.sdk.rest.models.impersonate

import com.zennetec.sdk.rest.models.general.UserDisplayName
import com.google.gson.annotations.SerializedName

data class UsersItem(
    @SerializedName("UserName") val userName: String? = null,
    @SerializedName("DisplayName") override val displayName: String? = null,
    @SerializedName("Id") val id: String? = null
) : UserDisplayName
