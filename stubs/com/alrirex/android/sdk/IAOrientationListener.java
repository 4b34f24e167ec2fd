// Stand-in for the indoor-positioning SDK's heading/orientation listener (com.alrirex).
package com.alrirex.android.sdk;

public interface IAOrientationListener {
    void onHeadingChanged(long timestamp, double heading);

    void onOrientationChange(long timestamp, double[] quaternion);
}
