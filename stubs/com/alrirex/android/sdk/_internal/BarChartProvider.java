// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the process-wide AR session holder; its listener
// is dropped at shutdown. Supported from Android 7.0.
package com.alrirex.android.sdk._internal;

import android.os.Build;

public class BarChartProvider {
    public static final BarChartProvider instance = new BarChartProvider();

    public volatile FilterActionListener listener;

    public static boolean isSupported() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N; }
}
