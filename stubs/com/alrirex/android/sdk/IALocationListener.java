// Stand-in for the indoor-positioning SDK's location listener (com.alrirex).
package com.alrirex.android.sdk;

import android.os.Bundle;

public interface IALocationListener {
    void onLocationChanged(IALocation location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
