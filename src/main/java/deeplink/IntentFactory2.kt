/*
 * Functional interface that builds an Android Intent from a URL string, so a lambda can implement
 * it.
 */
package deeplink

import android.content.Intent

fun interface IntentFactory2 {
    fun intentForUrl(url: String): Intent
}
