@file:JvmName("DialogShowUtils")

package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import logging.AppLogger

fun Dialog.setTextDirectionLocale() {
    // Text direction follows the locale, so right-to-left locales lay the dialog out right to
    // left.
    this.window?.decorView?.textDirection = View.TEXT_DIRECTION_LOCALE
}

/**
 * A safe way to show a dialog unless the dialog's context comes from an activity that is finishing or destroyed
 * If the  context comes from an activity that is finishing, the dialog will not be shown and a debug log will be emitted
 */
fun Dialog.showIfNotFinishing() {
    // When no Activity is found, the dialog is still shown and only a log is written.
    val activity = context.findActivity()
    if (activity != null) {
        if (activity.isFinishing || activity.isDestroyed) {
            AppLogger.d("${activity.localClassName} is finishing or destroyed")
            return
        }
    } else {
        AppLogger.d("Context is not an activity context")
    }
    show()
}

/**
 * Activity is checked first because an Activity is itself a ContextWrapper. Wrappers are unwrapped
 * until an Activity or a plain Context is reached.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * A safe way to show a [DialogFragment] unless the given context comes from an activity that is finishing or destroyed
 * If the  context comes from an activity that is finishing, the dialog will not be shown and a debug log will be emitted
 */
fun DialogFragment.showFragmentIfNotFinishing(
    context: Context,
    tag: String,
    fragmentManager: FragmentManager,
) {
    val activity = context.findActivity()
    if (activity != null) {
        // Showing from a finishing or destroyed activity is skipped rather than attempted.
        if (activity.isFinishing || activity.isDestroyed) {
            AppLogger.d("${activity.localClassName} is finishing or destroyed")
            return
        }
    } else {
        AppLogger.d("Context is not an activity context")
    }
    this.show(fragmentManager, tag)
}
