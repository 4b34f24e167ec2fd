package com.zennetec.analytics.internal.utils.broadcasts;

/** Receives a message from an {@link com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus }. */
public interface Listener<T> {

    public void onEvent(T event) throws Exception;
}
