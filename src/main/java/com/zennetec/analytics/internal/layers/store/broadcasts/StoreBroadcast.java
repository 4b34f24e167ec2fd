/*
 * Event2 broadcast carrying a StoreSource plus the session that store reported when the broadcast
 * was built; toString shows that captured session after a decoded string.
 */
package com.zennetec.analytics.internal.layers.store.broadcasts;

import com.zennetec.analytics.internal.ComponentFactory;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.store.StoreSource;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

/**
 * Broadcast carrying a store together with its session.
 */
public final class StoreBroadcast extends Event2 {
	private final StoreSource store;
	private final SessionInfo session;

	public StoreBroadcast(StoreSource store) {
		this.store = store;
		// The session is read once here, so getSession returns it as of construction, not the
		// store's current one; a null store throws NullPointerException.
		this.session = store.getSession();
	}

	public StoreSource getStore() {
		return store;
	}

	@Override public String toString() {
		return ComponentFactory.decodeString("") + session;
	}

	public SessionInfo getSession() {
		return session;
	}
}
