/*
 * Wraps a Consumer2 and one value as an ErrorHandlingTask, so that running it passes the value to
 * the callback and logs anything thrown.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.Consumer2;

final class CallbackTask extends ErrorHandlingTask {
    final Consumer2 callback;
    final Object value;

    CallbackTask(Consumer2 callback, Object value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void doWork() {
        this.callback.accept(this.value);
    }
}
