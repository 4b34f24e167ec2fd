/*
 * Unwraps a response whose result object carries the email's sys_id.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class SysIdOfEmailResponse(
    @SerializedName("result") val sysIdOfEmail: SysIdOfEmail
)
