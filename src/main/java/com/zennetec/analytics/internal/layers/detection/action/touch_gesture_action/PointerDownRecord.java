package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

/**
 * Short record kept for each pointer down event to facilitate finding a corresponding up-event.
 */
final class PointerDownRecord {

    /**
     * Detector that created this record
     */
    final TapDetector owner;

    public float x, y;
    public long time;

    public PointerDownRecord(TapDetector owner, float x, float y, long time) {
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.time = time;
    }
}
