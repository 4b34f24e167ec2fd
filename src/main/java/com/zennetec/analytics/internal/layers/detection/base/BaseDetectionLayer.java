package com.zennetec.analytics.internal.layers.detection.base;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Listener;
import com.zennetec.analytics.internal.utils.observables.Observable2;
import com.zennetec.analytics.internal.utils.observables.Observables;

/**
 * A detector that publishes what it detects on the broadcast bus. While enabled, its
 * subscriptions and the callbacks made by {@link #createCallbacks()} are active.
 */
public abstract class BaseDetectionLayer {
    private final BroadcastBus bus;
    private ActivityCallbacks[] callbacks;
    private boolean enabled;

    protected BaseDetectionLayer(BroadcastBus bus) {
        this.bus = bus;
    }

    public final synchronized void enable() {
        if (enabled) {
            return;
        }
        enabled = true;
        onStart();
        callbacks = createCallbacks();
        for (ActivityCallbacks callback : callbacks) {
            callback.attach();
        }
    }

    public final synchronized void disable() {
        if (!enabled) {
            return;
        }
        enabled = false;
        for (ActivityCallbacks callback : callbacks) {
            callback.detach();
        }
        callbacks = null;
        bus.unregisterOwner(this);
        onStop();
    }

    /** Enables the layer while the flag is true, on the given handler. */
    public void enableWhen(Observable2<Boolean> flag, Handler handler) {
        Observables.subscribe(flag, Boolean.TRUE, this::enable, handler, this);
        Observables.subscribe(flag, Boolean.FALSE, this::disable, handler, this);
    }

    /** Called when the layer is enabled: subscribe here. */
    protected void onStart() {
    }

    /** Called when the layer is disabled; its bus subscriptions are already gone. */
    protected void onStop() {
    }

    /** The callbacks attached while the layer is enabled. */
    protected ActivityCallbacks[] createCallbacks() {
        return new ActivityCallbacks[0];
    }

    public void publish(Event2 event) {
        bus.post(event);
    }

    protected <T> void subscribe(Class<T> type, Listener<T> listener) {
        subscribe(type, listener, null, BroadcastBus.NORMAL_PRIORITY);
    }

    protected <T> void subscribe(Class<T> type, Listener<T> listener, int priority) {
        subscribe(type, listener, null, priority);
    }

    protected <T> void subscribe(Class<T> type, Listener<T> listener, Handler handler) {
        subscribe(type, listener, handler, BroadcastBus.NORMAL_PRIORITY);
    }

    protected <T> void subscribe(Class<T> type, Listener<T> listener, Handler handler, int priority) {
        bus.subscribe(this, type, listener, handler, priority, false);
    }
}
