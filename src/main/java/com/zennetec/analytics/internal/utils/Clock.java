package com.zennetec.analytics.internal.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import com.zennetec.analytics.Dimension;

import java.util.Locale;

/**
 * Time, display and device facts the SDK records.
 */
public final class Clock {

    /** Kind of the active network connection. */
    public enum NetworkType {
        NONE, WIFI, CELLULAR, OTHER
    }

    /** Display density; set by {@link DisplayMetricsInitializer} when the app context is known. */
    public static volatile float density;
    public static volatile int densityDpi;

    private static final DisplayCache displayCache = new DisplayCache();

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static DisplayCache getInstance() {
        return displayCache;
    }

    /** Pixels to density independent pixels; pixels while the density is not known. */
    public static float pxToDp(float px) {
        return density > 0f ? px / density : px;
    }

    /** True while the display metrics have not been read. */
    public static boolean shouldStart() {
        return density == 0f;
    }

    static Display getDisplay() {
        return DisplayUtils2.getDefaultDisplay();
    }

    static Orientation getOrientation(Display display) {
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return Orientation.ROTATION_0;
            case Surface.ROTATION_90:
                return Orientation.ROTATION_90;
            case Surface.ROTATION_180:
                return Orientation.ROTATION_180;
            case Surface.ROTATION_270:
                return Orientation.ROTATION_270;
            default:
                return Orientation.UNKNOWN;
        }
    }

    /** True for the natural orientations of the display (0 and 180 degrees). */
    static boolean isCompact(Orientation orientation) {
        return orientation == Orientation.ROTATION_0 || orientation == Orientation.ROTATION_180;
    }

    /** Fills the full size of the display, in its current rotation. */
    static void fillDimension(Dimension dimension, Display display, boolean natural) {
        Point size = new Point();
        display.getRealSize(size);
        dimension.set(size.x, size.y);
    }

    /** Fills the size the app may use (index 0) and the full size of the display (index 1). */
    static void fillDimensions(Dimension[] dimensions, Display display, Orientation orientation) {
        Point size = new Point();
        display.getSize(size);
        dimensions[0].set(size.x, size.y);
        fillDimension(dimensions[1], display, isCompact(orientation));
    }

    /** True when the app lays out right to left. */
    static boolean isLayoutFlipped() {
        return AppContextHolder.getApplication().getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getPackageVersion() throws PackageManager.NameNotFoundException {
        Context context = AppContextHolder.getApplication();
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static NetworkType getNetworkType() {
        try {
            ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = manager == null ? null
                    : manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (capabilities == null) {
                return NetworkType.NONE;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return NetworkType.WIFI;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return NetworkType.CELLULAR;
            }
            return NetworkType.OTHER;
        } catch (SecurityException e) {
            return NetworkType.NONE;
        }
    }
}
