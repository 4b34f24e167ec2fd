/*
 * Runs one dispatch's queued deliveries one after another. enqueue only records a runnable per
 * subscription, and the first dispatchNext starts the head. deliver calls dispatchNext again once
 * the listener returns, so listeners run in the priority order SubscriberRegistry gave, each
 * inline or after hopping to its Handler.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.ErrorHandlingTask;
import com.zennetec.analytics.internal.utils.HandlerUtils;

import java.util.LinkedList;

final class EventQueue {

    final SubscriberRegistry registry;
    private LinkedList<Runnable> pending;


    EventQueue(SubscriberRegistry registry) {
        this.registry = registry;
        pending = new LinkedList<>();
    }


    /**
     * Calling dispatchNext here advances the chain; dispatchEvent catches listener exceptions, so
     * a failing listener does not stop the rest. When every delivery is inline, this recurses once
     * per queued subscription.
     */
    final void deliver(Event2 event, Listener listener, boolean completionTracking, CompletionCallback completionCallback) {
        registry.bus.dispatchEvent(listener, event, completionTracking, completionCallback);
        dispatchNext();
    }

    private void deliverSync(Event2 event, Listener listener, boolean completionTracking, CompletionCallback completionCallback) {
        deliver(event, listener, completionTracking, completionCallback);
    }

    private void deliverQueued(Event2 event, Handler handler, Listener listener, boolean completionTracking, CompletionCallback completionCallback) {
        deliverOn(event, handler, listener, completionTracking, completionCallback);
    }

    private void deliverOn(final Event2 event, final Handler handler, final Listener listener,
            final boolean completionTracking, final CompletionCallback completionCallback) {
        // Already being on the handler's looper means inline delivery whatever the sticky flag.
        // Main-looper handlers go through HandlerUtils.postOnMain, others through the handler
        // itself.
        if (handler != null && ! HandlerUtils.isCurrentLooper(handler)) {
            if (HandlerUtils.isMainLooper(handler)) {
                HandlerUtils.postOnMain(new ErrorHandlingTask() {
                    @Override
                    public void doWork() {
                        deliver(event, listener, completionTracking, completionCallback);
                    }
                });
            } else {
                HandlerUtils.postRunnable(handler, () -> {
                    deliverSync(event, listener, completionTracking, completionCallback);
                });
            }
        } else {
            deliver(event, listener, completionTracking, completionCallback);
        }
    }

    public void enqueue(final Subscription subscription, final Event2 event, boolean completionTracking, CompletionCallback completionCallback) {
        final Handler handler = subscription.getHandler();
        final Listener listener = subscription.getListener();
        // Handler and listener are captured now; nothing runs until dispatchNext.
        pending.add((Runnable) () -> {
            deliverQueued(event, handler, listener, completionTracking, completionCallback);
        });
    }

    public void dispatchNext() {
        // pollFirst removes the head, so each runnable runs once; an empty queue ends the chain.
        Runnable r = pending.pollFirst();
        if (r != null) {
            r.run();
        }
    }

}
