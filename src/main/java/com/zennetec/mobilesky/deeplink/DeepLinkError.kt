package com.zennetec.mobilesky.deeplink

/**
 * Why a deep link could not be opened in place; ErrorDialogRouter shows the matching dialog.
 */
sealed class DeepLinkError {

    /** The link belongs to another instance than the one signed in. */
    data class InstanceMismatch(
        val innerUrl: String,
        val deepLinkUrl: String,
        val instanceId: String?,
        val instanceUrl: String?,
        val instanceName: String?,
    ) : DeepLinkError()

    /** The link leaves the instance and is offered to open outside the app. */
    data class ExternalUrl(val url: String) : DeepLinkError()
}
