// Stand-in for the capture SDK's licence module: the licence check stays in force; with no licence server this stand-in refuses every key (reports failure, never success).
package com.talreren.license;

import android.content.Context;

import com.talreren.core.basic_structures.CoreException;

public final class LicenseManager {
    public static final int EC_LICENSE_REFUSED = -10003;

    public interface LicenseVerificationListener {
        void onLicenseVerified(boolean isSuccess, Exception error);
    }

    private LicenseManager() {
    }

    public static void initLicense(String license, Context context, LicenseVerificationListener listener) {
        new Thread(() -> listener.onLicenseVerified(false,
                new CoreException(EC_LICENSE_REFUSED, "The licence could not be verified: no licence server is available.")),
                "LicenseManager").start();
    }
}
