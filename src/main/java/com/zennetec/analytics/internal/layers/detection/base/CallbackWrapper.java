package com.zennetec.analytics.internal.layers.detection.base;

import android.view.Window;

import com.zennetec.analytics.internal.utils.WindowCallbackHook;

/**
 * Makes the hook that replaces the callback of a window.
 */
public interface CallbackWrapper {
    WindowCallbackHook wrap(Window window, Window.Callback callback);
}
