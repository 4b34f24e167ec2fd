/*
 * Parse result: the custom-scheme URI to open, plus flags for how it was produced.
 */
package app.deeplink

import android.net.Uri

data class MobileDeepLink(val isFirebaseLink: Boolean, val isCustomSchemeMatch: Boolean, val customSchemeLink: Uri) {
    override fun toString(): String = "MobileDeepLink(" +
            "isFirebaseLink=$isFirebaseLink, " +
            "isCustomSchemeMatch=$isCustomSchemeMatch, " +
            "customSchemeLink=$customSchemeLink" +
            ")"
}
