/*
 * Declares a single read-only property that supplies a ServerVersion.
 */
package app.apiversion

import app.core2.ServerVersion

interface ApiVersionProvider {
    val apiVersion: ServerVersion
}
