/*
 * Keeps fragment arguments out of the fragment's own Bundle. The Bundle is stored through the app
 * settings, and only the key that comes back is placed in the arguments. getArguments reads that
 * key and looks the Bundle up again.
 */
package com.zennetec.mobilesky.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.logging.Logger2
import app.safeargs.SafeArgsAdapter
import com.zennetec.mobilesky.SkyNowApp

object FragmentArgumentCache : SafeArgsAdapter {

    private const val BUNDLE_CACHE_KEY = "bundle_cache_key"

    private fun packArguments(args: Bundle): Bundle {
        return Bundle().apply {
            putString(BUNDLE_CACHE_KEY, SkyNowApp.getAppSettings().putBundle(args))
        }
    }

    /**
     * A fragment without the key passes an empty string to getBundle.
     */
    override fun getArguments(fragment: Fragment) = fragment.arguments?.getString(BUNDLE_CACHE_KEY).orEmpty().let(SkyNowApp.getAppSettings()::getBundle)

    override fun setArguments(fragment: Fragment, args: Bundle) {
        // Setting arguments on a fragment whose state is already saved throws
        // IllegalStateException. The exception is logged and the arguments stay unchanged.
        try {
            fragment.arguments = packArguments(args)
        } catch (e: IllegalStateException) {
            logging.AppLogger.e(e)
        }
    }
}
