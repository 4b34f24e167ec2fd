/*
 * Holds one gesture's state, active flag, start and end times, pointer count, bounds and optional
 * short values, and writes them out as JSON through toJson. Both constructors copy the given short
 * array into a new list; a null or empty array leaves the list null, so toJson leaves that entry
 * out. The state starts as STARTED and is sorted into groups by isTerminal, isCancelled and
 * isStarted, while setters change fields after construction.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.graphics.Rect;

import com.zennetec.analytics.internal.utils.CounterRegistry;
import com.zennetec.analytics.internal.utils.JsonSource;
import com.zennetec.analytics.valk.AuthSupport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Represents a gesture instance (pinch, rotate, tap, multi-tap, etc)
 */
public final class TouchGesture implements JsonSource {

    /**
     * Current state of the gesture
     */
    private GestureStatus state = GestureStatus.STARTED;

    /**
     * Data associated with the gesture
     */
    private List<Short> shortValues;

    private int pointerCount;


    private boolean active = true;

    /**
     * The first constructor gives both times the same timestamp, so a new gesture has zero
     * duration until setEndTime is called.
     */
    private long startTime;
    private long endTime;

    private Rect bounds;


    /**
     * Constructor
     *
     * @param pointerCount The number of pointers used to perform the gesture
     * @param bounds Bounds associated with the gesture
     * @param timestamp The time at which the gesture started
     * @param shortValues Short data associated with the gesture, e.g. pointer IDs, etc.
     */
    public TouchGesture(int pointerCount, Rect bounds, long timestamp, short[] shortValues) {

        this.pointerCount = pointerCount;
        this.startTime = timestamp;
        this.endTime = timestamp;
        this.bounds = bounds;
        copyShortValues(shortValues);
    }

    /**
     * ctor
     */
    public TouchGesture(GestureStatus state, boolean active, short[] shortValues, long startTime, long endTime, Rect bounds, int pointerCount) {
        this.state = state;
        this.active = active;
        this.startTime = startTime;
        this.endTime = endTime;
        // This constructor goes through setBounds, so the caller's Rect is copied and later
        // changes to it do not reach this gesture; the first constructor stores the reference as
        // given.
        setBounds(bounds);
        this.pointerCount = pointerCount;
        copyShortValues(shortValues);
    }

    /**
     * For a null or empty array shortValues is left as it was, which is null during construction;
     * otherwise each short is boxed into a list sized to the array, e.g. {3, 7} becomes [3, 7].
     */
    private void copyShortValues(short[] shortValues) {
        if (shortValues != null && shortValues.length > 0) {
            this.shortValues = new ArrayList<>(shortValues.length);
            for (short s : shortValues)
                this.shortValues.add(s);
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isActive() {
        return active;
    }

    public void setState(GestureStatus state) {
        this.state = state;
    }

    /**
     * COMPLETED, RECOGNIZED, ENDED and FINISHED count as terminal, while CANCELLED and FAILED
     * count only as cancelled, so a failed gesture is neither terminal nor started.
     */
    public boolean isTerminal() {
        return state == GestureStatus.COMPLETED ||
                state == GestureStatus.RECOGNIZED ||
                state == GestureStatus.ENDED ||
                state == GestureStatus.FINISHED;
    }

    public boolean isCancelled() {
        return state == GestureStatus.CANCELLED ||
                state == GestureStatus.FAILED;

    }

    public GestureStatus getState() {
        return state;
    }

    public boolean isStarted() {
        return state == GestureStatus.STARTED;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public void setPointerCount(int pointerCount) {
        this.pointerCount = pointerCount;
    }


    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds != null ? new Rect(bounds) : null;
    }

    /**
     * Returns the held list itself, so callers can change it; it is null when no values were given
     * or after clearShortValues.
     */
    public List<Short> getShortValues() {
        return shortValues;
    }

    public void clearShortValues() {
        shortValues = null;
    }


    public Rect getBounds() {
        return bounds;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject gestureObject = new JSONObject();

        // State is written as its enum ordinal, so reordering the GestureStatus constants changes
        // the numbers written; active is written as 1 or 0.
        gestureObject.put(CounterRegistry.decodeString(""), state.ordinal());
        gestureObject.put(AuthSupport.decode(""), active ? 1 : 0);
        gestureObject.put(CounterRegistry.decodeString(""), startTime);
        gestureObject.put(AuthSupport.decode(""), endTime);
        if (shortValues != null && !shortValues.isEmpty())
            gestureObject.put(CounterRegistry.decodeString(""), new JSONArray(shortValues));
        // boundsToJson gives null when no bounds are set, and putting a null value into an
        // org.json object leaves that key out.
        gestureObject.put(AuthSupport.decode(""), boundsToJson());
        return gestureObject;
    }

    private JSONObject boundsToJson() throws JSONException {
        if (bounds == null)
            return null;

        JSONObject boundsObject = new JSONObject();
        boundsObject.put(CounterRegistry.decodeString(""), bounds.left);
        boundsObject.put(AuthSupport.decode(""), bounds.top);
        // Bounds are written as left, top, width and height instead of right and bottom; e.g.
        // Rect(10, 20, 110, 70) gives 10, 20, 100, 50.
        boundsObject.put(CounterRegistry.decodeString(""), bounds.right - bounds.left);
        boundsObject.put(AuthSupport.decode(""), bounds.bottom - bounds.top);
        return boundsObject;
    }
}
