/*
 * Receives a broadcast intent and uses it to set up the process-wide context, log handler and
 * server endpoint. It then uploads one SDK session built from the intent's extras. A Networker is
 * registered on the application as a receiver for the upload. Once it reports it is finished, the
 * receiver is unregistered and the process exits. Errors raised while registering or starting the
 * upload are logged, not rethrown.
 */
package com.zennetec.analytics.internal.layers.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PinchRotateRecognizer;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.legacy.AnalyticsFacade;

public final class CrashHandler extends BroadcastReceiver {
    /**
     * Ends the process with status 0 right after removing the receiver, so it belongs only at the
     * end of the upload.
     */
    private static void unregisterAndExit(Networker networker) {
        AppContextHolder.getApplication().unregisterReceiver(networker);
        System.exit(0);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        AppLogger.logInfoFormatted(PinchRotateRecognizer.decodeString(""), CollectionUtils2.decodeString(""));
        // The context is stored first because every later AppContextHolder.getApplication call
        // depends on it.
        AppContextHolder.setAppContext(context);
        AppLogger.setHandler(HandlerUtils.createHandler(PinchRotateRecognizer.decodeString("")));
        AnalyticsFacade.setServerEndpoint(intent.getStringExtra(CollectionUtils2.decodeString("")));
        final SdkSession session = new SdkSession(new SdkIdentity(intent.getStringExtra(PinchRotateRecognizer.decodeString("")), intent.getStringExtra(CollectionUtils2.decodeString(""))));

        try {
            final Networker networker = new Networker();
            // Android 13 (TIRAMISU) and newer use the registerReceiver overload that takes a flags
            // argument.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                AppContextHolder.getApplication().registerReceiver(networker, new IntentFilter(Networker.class.getName()), 4);
            } else {
                AppContextHolder.getApplication().registerReceiver(networker, new IntentFilter(Networker.class.getName()));
            }

            networker.upload(session, true, null);
            // This listener is what ends the process; without it the Networker would stay
            // registered.
            networker.setOnFinishedListener(() -> unregisterAndExit(networker));
        } catch (Exception e) {
            ErrorReporter.logException(e, PinchRotateRecognizer.decodeString(""));
        }

    }
}
