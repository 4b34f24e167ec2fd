/*
 * Supplies a new KeyboardShownHelper on each get() call; create() returns the one factory object
 * that the holder class builds on first access.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class KeyboardShownHelper_Factory implements Factory<KeyboardShownHelper> {

	@Override
	public KeyboardShownHelper get() {

		return newInstance();
	}

	public static KeyboardShownHelper_Factory create() {

		return InstanceHolder.INSTANCE;
	}

	public static KeyboardShownHelper newInstance() {

		return new KeyboardShownHelper();
	}

	private static final class InstanceHolder {

		private static final KeyboardShownHelper_Factory INSTANCE = new KeyboardShownHelper_Factory();
	}
}
