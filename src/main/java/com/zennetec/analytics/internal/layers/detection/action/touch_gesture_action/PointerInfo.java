package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

/**
 *
 * Used to describe a pointer participating in a gesture
 */
public final class PointerInfo {

    /**
     * The down time for this motion event
     */
    private final long timestamp;

    /**
     * Pointer identifier
     */
    private final short pointerId;

    /**
     * Zero-based pointer index
     */
    private final short pointerIndex;

    /**
     * Motion event flags (see MotionEvent)
     */
    private final short flags;

    /**
     * The source device for this motion event
     */
    private final SwipeLayoutCloser source;

    /*
     * Was the pointer down
     */
    private final boolean down;

    /**
     * Constructor
     *
     * @param pointerId    Pointer identifier
     * @param pointerIndex Zero-based index, which is the actual index if we just receive DOWN
     * @param flags        Motion event flags (see MotionEvent)
     * @param timestamp    The down time of the motion event involving the pointer
     * @param source       The source device of the motion event
     * @param down         Flag indicating if this is a down event, or not
     * @param x            X position of the pointer on the screen
     * @param y            Y position of the pointer on the screen
     */
    public PointerInfo(short pointerId, short pointerIndex, short flags, long timestamp, SwipeLayoutCloser source, boolean down, float x, float y) {
        this.x = x;
        this.y = y;
        this.pointerId = pointerId;
        this.pointerIndex = pointerIndex;
        this.flags = flags;
        this.timestamp = timestamp;
        this.source = source;
        this.down = down;
    }

    /** Position of the pointer on the screen */
    private final float x;
    private final float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** The first pointer of the motion event */
    public boolean isPrimary() {
        return pointerIndex == 0;
    }

    public boolean isDown() {
        return down;
    }

    public SwipeLayoutCloser getSource() {
        return source;
    }

    public short getFlags() {
        return flags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public short getPointerId() {
        return pointerId;
    }

    public short getPointerIndex() {
        return pointerIndex;
    }

}
