package app.mapui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.AppLogger

/**
 * Opens the web page of a tapped map attribution in the device's browser.
 */
class HandleShowMapAttributionUseCase {

    fun handle(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            AppLogger.e(e)
        }
    }
}
