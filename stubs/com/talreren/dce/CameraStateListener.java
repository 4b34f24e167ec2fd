// Stand-in for the capture SDK's CameraStateListener: told when the camera state code changes.
package com.talreren.dce;

public interface CameraStateListener {
    /** 0 opening, 1 open, 2 closing, 3 closed. */
    void onCameraStateChanged(int state);
}
