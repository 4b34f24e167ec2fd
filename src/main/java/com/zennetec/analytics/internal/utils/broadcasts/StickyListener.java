package com.zennetec.analytics.internal.utils.broadcasts;

/** A Listener that receives sticky events. */
public interface StickyListener<T> extends Listener<T> {

	public void onStickyEvent(T event) throws Exception;
}
