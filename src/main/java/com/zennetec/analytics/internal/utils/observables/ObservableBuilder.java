/*
 * Collects per-event callbacks, an optional Android Handler and a tag, then creates a
 * DispatchingListener bound to this builder and subscribes it to an Observable2. The listener
 * keeps reading these package-private fields, so the builder stays the live configuration of every
 * listener it has made. setByFlags assigns one single-value consumer to several events at once,
 * adapting the two-argument change events so that they pass only the current value.
 */
package com.zennetec.analytics.internal.utils.observables;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.Consumer2;
import com.zennetec.analytics.internal.utils.functional.PairConsumer;

public final class ObservableBuilder<T> {

    /**
     * Bit flags for setByFlags that can be combined with bitwise OR; for example, FLAG_VALUE |
     * FLAG_CHANGED equals 0x0C.
     */
    public static final int FLAG_CHANGED = 0x08;
    public static final int FLAG_VALUE = 0x04;
    public static final int FLAG_UNSUBSCRIBE = 0x10;
    public static final int FLAG_UNCHANGED = 0x02;
    public static final int FLAG_SUBSCRIBE = 0x01;

    Object tag;
    Consumer2<T> onSubscribe;
    PairConsumer<T, T> onChanged;
    PairConsumer<T, T> onUnchanged;
    Consumer2<T> onValue;

    Consumer2<T> onUnsubscribe;
    Handler handler;

    private ObservableListener<T> newListener() {
        return new DispatchingListener(this);
    }

    public ObservableBuilder<T> setOnUnsubscribe(Consumer2<T> onUnsubscribe) {
        this.onUnsubscribe = onUnsubscribe;
        return this;
    }

    public ObservableBuilder<T> setOnUnchanged(PairConsumer<T, T> onUnchanged) {
        this.onUnchanged = onUnchanged;
        return this;
    }

    public ObservableBuilder<T> setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }
    public ObservableBuilder<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }
    public ObservableBuilder<T> setOnSubscribe(Consumer2<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
        return this;
    }
    public ObservableBuilder<T> setOnValue(Consumer2<T> onValue) {
        this.onValue = onValue;
        return this;
    }
    public ObservableBuilder<T> setOnChanged(PairConsumer<T, T> onChanged) {
        this.onChanged = onChanged;
        return this;
    }

    /**
     * Each call makes a new listener. Subscribing dispatches onSubscribe with the current value
     * right away, or posts it through the handler. The returned listener is the one to pass to
     * unsubscribe.
     */
    public ObservableListener<T> subscribe(Observable2<T> observable2) {
        ObservableListener<T> listener = newListener();
        observable2.subscribe(listener);
        return listener;
    }

    /**
     * Drops the previous value so that a one-argument consumer can act as a two-argument callback.
     */
    private static void forwardUnchanged(Consumer2 consumer, Object previous, Object current) {
        consumer.accept(current);
    }

    private static void forwardChanged(Consumer2 consumer, Object previous, Object current) {
        consumer.accept(current);
    }

    // Assigns the consumer to every callback whose flag is set.
    public ObservableBuilder<T> setByFlags(int flags, Consumer2<T> consumer) {
        // Example: flags 0x0C match FLAG_VALUE and FLAG_CHANGED only, so onValue and onChanged are
        // set and the others keep their values. Flags 0 change nothing.
        if ((flags & FLAG_SUBSCRIBE) > 0) {
            onSubscribe = consumer;
        }
        if ((flags & FLAG_UNCHANGED) > 0) {
            onUnchanged = (previous, current) -> forwardUnchanged(consumer, previous, current);
        }
        if ((flags & FLAG_VALUE) > 0) {
            onValue = consumer;
        }
        if ((flags & FLAG_CHANGED) > 0) {
            onChanged = (previous, current) -> forwardChanged(consumer, previous, current);
        }
        if ((flags & FLAG_UNSUBSCRIBE) > 0) {
            onUnsubscribe = consumer;
        }
        return this;
    }
}
