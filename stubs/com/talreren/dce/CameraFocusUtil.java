// Stand-in for the capture SDK's CameraFocusUtil: tracks frame sharpness to tell blurry frames apart.
package com.talreren.dce;

class CameraFocusUtil {
    private final CameraEnhancer enhancer;
    private final CameraEnhancerAlgorithm algorithm;
    float sharpness;
    private boolean clarityFocusEnabled;
    private boolean frameFilterEnabled;
    private boolean timeFocusEnabled;
    private boolean sensorControlEnabled;
    private long periodicalFocusInterval;
    private int minFocusRestTime;
    private int sensorSensitivity = 3;

    CameraFocusUtil(CameraEnhancer enhancer, CameraEnhancerAlgorithm algorithm) {
        this.enhancer = enhancer;
        this.algorithm = algorithm;
    }

    void setClarityFocusEnabled(boolean enabled) {
        clarityFocusEnabled = enabled;
    }

    void setFrameFilterEnabled(boolean enabled) {
        frameFilterEnabled = enabled;
    }

    void setTimeFocusEnabled(boolean enabled) {
        timeFocusEnabled = enabled;
    }

    void setSensorControlEnabled(boolean enabled) {
        sensorControlEnabled = enabled;
    }

    void setPeriodicalFocusInterval(long interval) {
        periodicalFocusInterval = interval;
    }

    void setMinFocusRestTime(int time) {
        minFocusRestTime = time;
    }

    /** 1 (least) to 5 (most): the higher, the sharper a frame must be to count as sharp. */
    void setSensorSensitivity(int sensitivity) {
        sensorSensitivity = Math.max(1, Math.min(5, sensitivity));
    }

    void updateFocus() {
        sharpness = algorithm.lastSharpness;
    }

    boolean isSharp() {
        return sharpness >= 2f * sensorSensitivity;
    }

    void release() {
        sharpness = 0f;
    }
}
