package com.zennetec.analytics.internal.layers.detection.base;

import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.zennetec.analytics.internal.utils.WindowCallbackHook;

/**
 * Watches the windows of the app and hands their events to the registered window listeners.
 */
public interface DetectionWrapper {

    void addListener(BaseWindowListener listener);

    void removeListener(BaseWindowListener listener);

    /** The view that became visible last, or the decor view of the current activity. */
    View getActiveView();

    /** Called when a touch starts on a watched view. */
    void onViewTouched(MotionEvent event, View view, long start);

    /** The callback that a hook of ours wraps, or the callback itself when it is not ours. */
    static Window.Callback unwrapCallback(Window.Callback callback) {
        Window.Callback result = callback;
        while (result instanceof WindowCallbackHook) {
            result = ((WindowCallbackHook) result).getCallback();
        }
        return result;
    }
}
