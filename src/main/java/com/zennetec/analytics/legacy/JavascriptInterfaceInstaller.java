/*
 * Registers an SNAnalyticsJavascriptInterface object on the given WebView so that scripts in its
 * pages can call into it, after first logging a message at level 2. The interface name is taken
 * from BroadcastBus.decodeString. Any Exception thrown by the logging or the registration is
 * caught and passed to ErrorReporter together with a message, rather than rethrown.
 */
package com.zennetec.analytics.legacy;

import android.webkit.WebView;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PinchRotateRecognizer;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.ErrorHandlingTask;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

final class JavascriptInterfaceInstaller extends ErrorHandlingTask
{
    final WebView webView;

    JavascriptInterfaceInstaller(WebView snaWebview)
    {
        super();
        webView = snaWebview;
    }

    @Override
    public void doWork()
    {
        // Only Exception is caught here, so anything thrown as an Error still propagates out of
        // doWork.
        try
        {
            AppLogger.logAtLevel(2, PinchRotateRecognizer.decodeString(""));
            webView.addJavascriptInterface(
                    new SNAnalyticsJavascriptInterface(),
                    BroadcastBus.decodeString(""));
        }
        catch (Exception ex)
        {
            ErrorReporter.logException(
                    ex,
                    PinchRotateRecognizer.decodeString(""));
        }
    }
}
