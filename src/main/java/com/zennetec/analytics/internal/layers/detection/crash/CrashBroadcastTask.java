/*
 * Runs when an awaited operation completes and forwards the current SDK identity to CrashHandler.
 * onComplete logs an error line and builds an Intent that names the CrashHandler class. It
 * attaches the device id, app id and AnalyticsFacade.serverEndpoint as extras and sends the Intent
 * as a broadcast from the application context.
 */
package com.zennetec.analytics.internal.layers.detection.crash;

import android.content.Context;
import android.content.Intent;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.network.CrashHandler;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback;
import com.zennetec.analytics.legacy.AnalyticsFacade;

/**
 * Sends the session identifiers to the crash handler on completion
 */
final class CrashBroadcastTask extends CompletionCallback {
    final CrashDetector handler;
    final SessionBroadcast sessionSource;

    CrashBroadcastTask(CrashDetector crashDetector, SessionBroadcast sessionSource) {
        this.handler = crashDetector;
        this.sessionSource = sessionSource;
    }

    @Override
    public void onComplete() {
        AppLogger.logErrorFormatted(SdkIdentity.unscramble(""), BroadcastBus.decodeString(""));

        Context context = AppContextHolder.getApplication();
        Intent intent = new Intent(context, CrashHandler.class);
        // Walks session, lifecycle and identity in turn. If any link in that chain is null, this
        // throws NullPointerException before anything is sent.
        SdkIdentity identity = sessionSource.getSession()
                .getLifecycle()
                .getIdentity();
        intent.putExtra(SdkIdentity.unscramble(""), identity.deviceId);
        intent.putExtra(BroadcastBus.decodeString(""), identity.appId);
        intent.putExtra(SdkIdentity.unscramble(""), AnalyticsFacade.serverEndpoint);
        // Because the intent names CrashHandler as its component, only that class is targeted.
        context.sendBroadcast(intent);
    }
}
