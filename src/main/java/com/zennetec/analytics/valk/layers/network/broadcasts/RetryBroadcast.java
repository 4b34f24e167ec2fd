/*
 * Bus event that drives config fetching; ConfigManager reuses one instance across attempts, so its
 * retry counter carries state from one attempt to the next.
 */
package com.zennetec.analytics.valk.layers.network.broadcasts;

import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigSnapshot;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings;

public final class RetryBroadcast extends Event2 {
    private SdkSettings sdk;
    /**
     * Starts at zero and is raised before each fetch, so it holds the number of attempts made;
     * ConfigManager stops rescheduling once it reaches 3.
     */
    private int retryCount;

    public RetryBroadcast(SdkSettings sdk) {
        this.sdk = sdk;
    }

    public SdkSettings getSdk() {
        return sdk;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        retryCount++;
    }

    @Override
    public String toString() {
        return DisplayConfigSnapshot.decode("");
    }
}
