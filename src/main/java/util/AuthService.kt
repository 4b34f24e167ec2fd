package util

import android.content.Intent
import android.net.Uri

/**
 * Intents of the sign-in screens.
 */
object AuthService {

    /** Opens [url] (the sign-in help page) in a browser. */
    @JvmStatic
    fun createIntent(url: String?): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty()))
}
