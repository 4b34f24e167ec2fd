/*
 * Parses a Cookie header into HttpCookie pairs and checks whether two cookie lists carry the same
 * JSESSIONID and glide_user_activity values. parseCookieHeader turns a raw header string into the
 * list form that haveMatchingSessionCookies compares.
 */
package com.zennetec.mobilesky.utils

import java.net.HttpCookie
import java.util.regex.Pattern

object CookieSyncChecker {

    internal fun haveMatchingSessionCookies(
        nativeCookies: List<HttpCookie>,
        webViewCookies: List<HttpCookie>
    ): Boolean {
        var isSessionIdTheSame = false
        var isGlideUserTheSame = false
        // Empty defaults mean that a cookie missing from both lists counts as matching, but one
        // missing from only one side does not.
        var sessionId = ""
        var webViewSessionId = ""
        var glideUser = ""
        var webViewGlideUser = ""


        // If a name appears more than once in a list, the last occurrence wins.
        for (i in 0..<maxOf(nativeCookies.size, webViewCookies.size)) {
            // collect the session values from both lists in a single pass
            if (i < nativeCookies.size) {
                if (nativeCookies[i].name.equals("JSESSIONID", ignoreCase = true)) {
                    sessionId = nativeCookies[i].value
                } else if (nativeCookies[i].name.equals("glide_user_activity", ignoreCase = true)) {
                    glideUser = nativeCookies[i].value
                }
            }

            if (i < webViewCookies.size) {
                if (webViewCookies[i].name.equals("JSESSIONID", ignoreCase = true)) {
                    webViewSessionId = webViewCookies[i].value
                } else if (webViewCookies[i].name.equals("glide_user_activity", ignoreCase = true)) {
                    webViewGlideUser = webViewCookies[i].value
                }
            }
        }

        // The comparison ignores case, so JSESSIONID=abc on one side and ABC on the other match.
        // If neither side has a glide cookie, the result is then true.
        if (sessionId.equals(webViewSessionId, ignoreCase = true)) {
            isSessionIdTheSame = true
        }

        if (glideUser.equals(webViewGlideUser, ignoreCase = true)) {
            isGlideUserTheSame = true
        }

        return isSessionIdTheSame && isGlideUserTheSame
    }

    internal fun parseCookieHeader(cookies: String?): List<HttpCookie> {
        val list: MutableList<HttpCookie> = ArrayList()
        cookies?.let {
            // A null header and an empty header both give an empty list.
            if (it.isEmpty()) {
                return list
            }

            // parse cookie header and create list of cookie pairs
            val pairsOfCookies = it.split(";")
            for (cookie in pairsOfCookies) {
                val pattern = Pattern.compile("=")
                // Splitting at the first "=" only keeps values that contain "=" themselves. For
                // example, "t=a=b" gives the name t and the value a=b.
                val pair = cookie.split(pattern, 2)
                // A piece with no "=" has no second element, so the index throws and the piece is
                // skipped. Any piece that HttpCookie rejects is skipped the same way.
                try {
                    val httpCookie = HttpCookie(pair[0], pair[1])
                    list.add(httpCookie)
                } catch (e: Exception) {
                    continue
                }
            }
        }
        return list
    }

}
