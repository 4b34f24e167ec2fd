/*
 * A session broadcast that collects the touch items of one gesture, in the order they arrive. It
 * keeps the first and last item and the set of pointer ids seen across all items. gestureType and
 * gestureState are public fields, so other code can set them directly; they start as NONE and
 * INITIAL. The broadcast counts as active only while the state is ACTIVE. Its timestamp and
 * session fall back to the first item when the base broadcast has none.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

import android.graphics.Rect;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GlobalSearchViewModel;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.valk.AuthSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Spliterator;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

public final class TouchGestureEvent extends SessionBroadcast implements Iterable<VisualizationItem2> {
    private ArrayList<VisualizationItem2> events = new ArrayList();
    private Set<Short> pointerIds = new HashSet();
    private boolean enabled = true;
    private VisualizationItem2 firstEvent;
    public GlobalSearchViewModel gestureType;
    private Rect bounds;
    private VisualizationItem2 lastEvent;
    public ExcludedTouchListener gestureState;

    private static final AtomicLong nextId = new AtomicLong();
    /**
     * Ids come from one static counter shared by all instances, so within a process they start at
     * 1 and increase with each construction.
     */
    private final long id = nextId.incrementAndGet();

    public TouchGestureEvent() {
        gestureType = GlobalSearchViewModel.NONE;
        gestureState = ExcludedTouchListener.INITIAL;
    }

    @Override
    public boolean isActive() {
        return isStateActive();
    }

    public long getId() {
        return id;
    }

    /**
     * Only ENDED counts as completed and only ACTIVE counts as active, so other states such as
     * RECOGNIZED or INITIAL satisfy neither check.
     */
    public boolean isCompleted() {
        return gestureState == ExcludedTouchListener.ENDED;
    }

    public Rect getBounds() {
        return bounds;
    }

    public VisualizationItem2 getLastEvent() {
        return lastEvent;
    }

    @Override
    public void forEach(Consumer<? super VisualizationItem2> action) {
        events.forEach(action);
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public GlobalSearchViewModel getGestureType() {
        return gestureType;
    }

    @Override
    public Iterator<VisualizationItem2> iterator() {
        return events.iterator();
    }

    /**
     * Only the first call sets firstEvent, while every call replaces lastEvent. Pointer ids are
     * merged into a set, so repeats collapse: three moves carrying pointers 0 and 1 leave the set
     * as {0, 1}.
     */
    public void addEvent(VisualizationItem2 event) {
        if (firstEvent == null) {
            firstEvent = event;
        }

        events.add(event);
        lastEvent = event;
        for (PointerInfo pointer : event) {
            pointerIds.add(pointer.getPointerId());
        }
    }

    public boolean isTap() {
        return isStateActive() && gestureType == GlobalSearchViewModel.SINGLE_TAP;
    }

    public void setBounds(Rect value) {
        bounds = value;
    }

    /**
     * Returns the internal set itself, so callers see later additions and any change they make to
     * it.
     */
    public Collection<Short> getPointerIds() {
        return pointerIds;
    }

    public ExcludedTouchListener getGestureState() {
        return gestureState;
    }

    public boolean isStateActive() {
        return ExcludedTouchListener.ACTIVE == gestureState;
    }

    @Override
    public long getTimestamp() {
        // With no events added yet, the timestamp is the base broadcast's own; after that, it is
        // the first item's.
        return firstEvent == null ? super.getTimestamp() : firstEvent.getTimestamp();
    }

    @Override
    public Spliterator<VisualizationItem2> spliterator() {
        return events.spliterator();
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .insert(0, super.toString())
            .append(TapDetector.decodeString(""))
            .append(gestureType)
            .append(AuthSupport.decode(""))
            .append(gestureState)
            .toString();
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public SessionInfo getSession() {
        // Prefers the session from the base broadcast, then the first item's session, and returns
        // null if neither has one.
        SessionInfo value = super.getSession();
        if (value != null) {
            return value;
        }

        return firstEvent != null ? firstEvent.getSession() : null;
    }
}
