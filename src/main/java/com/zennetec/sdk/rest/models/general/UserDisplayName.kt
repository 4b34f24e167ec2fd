package com.zennetec.sdk.rest.models.general

/**
 * A user as shown by name; the name may be null.
 */
interface UserDisplayName {
    val displayName: String?
}
