/*
 * Finds the Activity behind a Context, returning null for a null Context or one that is neither an
 * Activity nor a ContextWrapper.
 */
package com.zennetec.mobilesky.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ActivityUtils {
    companion object {
        @JvmStatic
        fun getActivity(context: Context?): Activity? {
            if (context == null) {
                return null
            } else if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                // Recurses on the base context, so nested wrappers are peeled one level per call
                // until an Activity is found.
                return getActivity(context.getBaseContext())
            }
            return null
        }
    }
}
