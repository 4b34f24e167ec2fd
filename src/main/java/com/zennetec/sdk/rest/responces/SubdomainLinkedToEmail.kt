/*
 * Maps one subdomain record tied to an email's sys_id, with the subdomain's name and URL.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class SubdomainLinkedToEmail(
    @SerializedName("sys_id") val emailSysId: String,
    @SerializedName("subdomain_name") val subdomainName: String,
    @SerializedName("subdomain_url") val subdomainUrl: String,
)
