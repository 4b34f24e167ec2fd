/*
 * Holds the sys_id that identifies an email record, as read by Gson.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class SysIdOfEmail(
    @SerializedName("sys_id") val emailSysId: String
)
