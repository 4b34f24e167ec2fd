// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the engine's configuration (backend, key,
// upload mode, app metadata and OS levels), read from the app's manifest metadata.
package com.alrirex.android.sdk._internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

public class FirebaseTracer {
    public final String backend;
    public final String key;
    public final boolean uploadDirectly;
    public final BaseBundle metadata;
    public final int minOsLevel;
    public final int targetOsLevel;

    FirebaseTracer(Builder b) {
        backend = b.backend;
        key = b.key;
        uploadDirectly = b.uploadDirectly;
        metadata = b.metadata;
        minOsLevel = b.minOsLevel;
        targetOsLevel = b.targetOsLevel;
    }

    public static class Builder {
        public String backend = "https://positioning-api.alrirex.com";
        public String key;
        public boolean uploadDirectly;
        public BaseBundle metadata = new Bundle();
        public int minOsLevel;
        public int targetOsLevel;

        public Builder(Context context) {
            ApplicationInfo info = context.getApplicationInfo();
            targetOsLevel = info.targetSdkVersion;
            minOsLevel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? info.minSdkVersion : 0;
            try {
                Bundle meta = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (meta != null) {
                    metadata = meta;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // no metadata
            }
        }

        public FirebaseTracer build() { return new FirebaseTracer(this); }
    }
}
