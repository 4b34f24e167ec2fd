/*
 * Builds KeyboardShownScrollToBottomHelper objects, each wrapping a KeyboardShownHelper taken from
 * the stored provider when get() runs.
 */
package com.zennetec.nowchat.ui;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class KeyboardShownScrollToBottomHelper_Factory implements Factory<KeyboardShownScrollToBottomHelper> {

	private final Provider<KeyboardShownHelper> keyboardShownHelperProvider;

	@Override
	public KeyboardShownScrollToBottomHelper get() {

		// A separate call to the provider for each helper means each helper gets a new
		// KeyboardShownHelper, unless that provider is scoped to return a shared one.
		return newInstance(keyboardShownHelperProvider.get());
	}

	public KeyboardShownScrollToBottomHelper_Factory(Provider<KeyboardShownHelper> keyboardShownHelperProvider) {

		this.keyboardShownHelperProvider = keyboardShownHelperProvider;
	}

	public static KeyboardShownScrollToBottomHelper_Factory create(
			Provider<KeyboardShownHelper> keyboardShownHelperProvider) {

		return new KeyboardShownScrollToBottomHelper_Factory(keyboardShownHelperProvider);
	}

	public static KeyboardShownScrollToBottomHelper newInstance(KeyboardShownHelper keyboardShownHelper) {

		return new KeyboardShownScrollToBottomHelper(keyboardShownHelper);
	}
}
