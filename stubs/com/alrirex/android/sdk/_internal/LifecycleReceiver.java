// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): tells the engine the battery level and whether
// Wi-Fi is on, as they change; the app-lifecycle callbacks are registered so they can be taken off at shutdown.
package com.alrirex.android.sdk._internal;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;

import java.util.concurrent.Executor;

public class LifecycleReceiver {
    public final DataProvider engine;
    public final Application application;
    public final BroadcastReceiver receiver;
    public final Callbacks callbacks = new Callbacks();

    public LifecycleReceiver(DataProvider engine, Application application) {
        this.engine = engine;
        this.application = application;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                boolean wifiOn = wifi != null && wifi.isWifiEnabled();
                if (LifecycleReceiver.this.engine != null && level >= 0 && scale > 0) {
                    LifecycleReceiver.this.engine.setAvailability(wifiOn, level * 100 / scale);
                }
            }
        };
    }

    /** Registers the receiver and callbacks from the executor's thread. */
    public void init(Executor executor) {
        executor.execute(() -> {
            Context context = application.getApplicationContext();
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            context.registerComponentCallbacks(callbacks);
            application.registerActivityLifecycleCallbacks(callbacks);
        });
    }

    public static class Callbacks implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks {
        public volatile int startedActivities;

        @Override public void onTrimMemory(int level) { }
        @Override public void onConfigurationChanged(Configuration newConfig) { }
        @Override public void onLowMemory() { }
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { startedActivities++; }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { startedActivities--; }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
