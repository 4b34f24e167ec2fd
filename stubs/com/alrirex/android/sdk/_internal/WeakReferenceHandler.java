// Stand-in for the indoor-positioning SDK's client internals (com.alrirex, no registry serves it): a handler that holds its owner weakly and
// hands each message to the owner's dispatch; messages arriving after the owner is gone are dropped.
package com.alrirex.android.sdk._internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public WeakReferenceHandler(Looper looper, T owner) {
        super(looper);
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T o = owner.get();
        if (o instanceof ServiceMessenger) {
            ((ServiceMessenger) o).dispatch(msg);
        }
    }
}
