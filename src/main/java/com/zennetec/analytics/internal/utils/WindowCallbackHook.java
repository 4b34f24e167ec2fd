package com.zennetec.analytics.internal.utils;

import android.view.Window;

public interface WindowCallbackHook extends Window.Callback {

    /**
     * Gets the window.
     */
    Window getWindow();

    /**
     * Gets the original window callback.
     */
    Window.Callback getCallback();

}
