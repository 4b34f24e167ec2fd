package com.zennetec.analytics.internal.utils

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display

object DisplayUtils2 {
    private val displayManagerLazy = lazy {
        AppContextHolder.getApplication().getSystemService(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")) as DisplayManager
    }

    @JvmStatic
    fun getDisplay(context: Context?): Display {
        return if (context != null && context.display != null) {
            context.display!!
        } else {
            getDisplayManager().getDisplay(0)
        }
    }

    // Check if the current SDK version is at least the given version.
    @JvmStatic
    fun isSdkAtLeast(sdk: Int) = Build.VERSION.SDK_INT >= sdk

    // If you don't know the context, you can use this as a fallback - it can throw.
    @JvmStatic
    val defaultDisplay: Display
        get() = getDisplay(AppContextHolder.getInstanceContext())

    fun getDisplayManager() = displayManagerLazy.value
}
