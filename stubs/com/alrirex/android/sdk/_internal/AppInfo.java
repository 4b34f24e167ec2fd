// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the app's package name and version.
package com.alrirex.android.sdk._internal;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {
    public final String bundleId;
    public final String bundleVersion;

    AppInfo(String bundleId, String bundleVersion) {
        this.bundleId = bundleId;
        this.bundleVersion = bundleVersion;
    }

    public static AppInfo from(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // unknown version
        }
        return new AppInfo(context.getPackageName(), version);
    }
}
