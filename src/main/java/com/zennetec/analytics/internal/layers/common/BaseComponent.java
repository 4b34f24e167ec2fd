/*
 * A base for components that talk over a shared BroadcastBus and may own a Handler. Every
 * subscribe variant registers this component as the owner and passes true as the last flag, so
 * dispose can drop all of them with one unregisterOwner call. The variants differ only in which
 * handler they use and in priority, which is Integer.MIN_VALUE when none is given. dispose then
 * stops the handler's looper and calls the onDispose hook.
 */
package com.zennetec.analytics.internal.layers.common;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Listener;

public class BaseComponent {

    protected final BroadcastBus broadcaster;

    private final Handler handler;

    public BaseComponent(BroadcastBus broadcaster, Handler handler) {
        this.broadcaster = broadcaster;
        this.handler = handler;
    }

    @SuppressWarnings("unused")
    public BroadcastBus getBroadcaster() {
        return broadcaster;
    }

    public <T> void subscribeOnWithPriority(Class<T> eventClass, Listener<T> listener, Handler handler, int priority) {
        // Uses the handler passed in, not the component's own, which lets a listener run on
        // another thread.
        broadcaster.subscribe(this, eventClass, listener, handler, priority, true);
    }

    @SuppressWarnings("unused")
    public final Handler getHandler() {
        return handler;
    }

    protected <T extends Event2> void post(T event) {
        broadcaster.post(event);
    }

    public final void dispose() {
        // Subscriptions are removed before the looper quits and before onDispose runs, so subclass
        // cleanup already sees them gone.
        broadcaster.unregisterOwner(this);

        Handler handler = this.handler;
        if(handler != null) {
            // Looper.quit ends the loop without handling the messages still queued, so pending
            // deliveries on this handler are dropped. A null handler skips this step.
            handler.getLooper().quit();
        }

        onDispose();
    }

    @SuppressWarnings("unused")
    public <T> void subscribe(Class<T> eventClass, Listener<T> listener) {
        // Listeners run on the component's own handler, which may be null.
        broadcaster.subscribe(this, eventClass, listener, handler, Integer.MIN_VALUE, true);
    }

    @SuppressWarnings({"EmptyMethod", "unused"})
    protected void onDispose() {
        // Override to run code at the end of dispose().
    }

    @SuppressWarnings({"unchecked", "unused"})
    public <T> void subscribeWithPriority(Class<T> eventClass, Listener<T> listener, int priority) {
        broadcaster.subscribe(this, eventClass, listener, handler, priority, true);
    }

    protected <T extends Event2> void postTo(T broadcast, CompletionCallback completion) {
        // The completion callback is passed through unchanged to the bus.
        broadcaster.postWithCompletion(broadcast, completion);
    }

    public <T> void subscribeOn(Class<T> eventClass, Listener<T> listener, Handler handler) {
        broadcaster.subscribe(this, eventClass, listener, handler, Integer.MIN_VALUE, true);
    }
}
