package app.navigation3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This Abstract class is used to forward Android lifecycle events to assigned callbacks,
 * like Activity's "OnCreate" to the callbacks registered for ON_CREATE
 *
 * @param <T> The type of LifecycleOwner, typically an Activity an "AppCompatActivity"
 */
public abstract class LifecycleDispatcher<T extends LifecycleOwner> implements androidx.lifecycle.LifecycleObserver {

    /*
     * The Android lifecycle reference object, typically an activity but could
     * be any object that implements LifecycleOwner. If null the lifecycle
     * Dispatch is deregistered.
     */
    private T lifecycleOwner;
    // The callbacks we have registered to dispatch lifecycle events too for a given lifecycle event
    private final Map<Event, List<LifecycleCallback<T>>> callbacksByEvent = new HashMap<>();

    /**
     * The owner must not be null, since it is dereferenced at once to register this observer.
     */
    protected LifecycleDispatcher(T lifecycleOwner) {
        // Register this object as a lifecycle observer
        lifecycleOwner.getLifecycle().addObserver(this);
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The generic lifecycle encapsulated in an interface
     *
     * @param <T> a lifecycle object
     */
    public interface LifecycleCallback<T> {
        void invoke(T lifecycleOwner);

    }

    /**
     * Runs the callbacks registered for the event in the order they were added, and does nothing
     * when none are registered.
     */
    private void dispatchEvent(Event event) {
        if (!callbacksByEvent.containsKey(event)) {
            return;
        }

        List<LifecycleCallback<T>> list = callbacksByEvent.get(event);
        for (LifecycleCallback<T> lifecycleCallback : list) {
            // After the owner has been cleared, any later dispatch would pass null to the
            // callbacks.
            lifecycleCallback.invoke(lifecycleOwner);
        }
    }

    /**
     * Duplicate registrations are kept, so a callback added twice runs twice per event.
     */
    protected void addCallback(Event event, LifecycleCallback<T> lifecycleCallback) {
        if (!callbacksByEvent.containsKey(event)) {
            callbacksByEvent.put(event, new ArrayList<>());
        }

        callbacksByEvent.get(event).add(lifecycleCallback);
    }

    /**
     * When a specific event fires, the ON_ANY callbacks run in addition to that event's callbacks.
     */
    @OnLifecycleEvent(value = Event.ON_ANY)
    public void invokeAny() {
        dispatchEvent(Event.ON_ANY);
        // ON_ANY runs after ON_DESTROY, so the owner is released here once destroyed
        if (lifecycleOwner != null
                && lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleOwner = null;
        }
    }

    @OnLifecycleEvent(Event.ON_CREATE)
    public void invokeCreate() {
        dispatchEvent(Event.ON_CREATE);
    }

    @OnLifecycleEvent(Event.ON_DESTROY)
    public void invokeDestroy() {
        // Callbacks receive the owner before it is released, so ON_DESTROY handlers still get a
        // non-null reference.
        dispatchEvent(Event.ON_DESTROY);
        // Remove the lifecycle observer
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    @OnLifecycleEvent(Event.ON_PAUSE)
    public void invokePause() {
        dispatchEvent(Event.ON_PAUSE);
    }

    @OnLifecycleEvent(Event.ON_RESUME)
    public void invokeResume() {
        dispatchEvent(Event.ON_RESUME);
    }

    @OnLifecycleEvent(Event.ON_START)
    public void invokeStart() {
        dispatchEvent(Event.ON_START);
    }

    @OnLifecycleEvent(Event.ON_STOP)
    public void invokeStop() {
        dispatchEvent(Event.ON_STOP);
    }
}
