/*
 * Builds TypingIndicatorProvider objects. It hands them the Boolean provider itself rather than
 * its current value.
 */
package com.zennetec.nowchat.ui;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TypingIndicatorProvider_Factory implements Factory<TypingIndicatorProvider> {

	private final Provider<Boolean> isLlmProvider;

	@Override
	public TypingIndicatorProvider get() {

		// Passes isLlmProvider unresolved, so the indicator reads the flag whenever it calls get()
		// on it, and no value is fixed at construction.
		return newInstance(isLlmProvider);
	}

	public TypingIndicatorProvider_Factory(Provider<Boolean> isLlmProvider) {

		this.isLlmProvider = isLlmProvider;
	}

	public static TypingIndicatorProvider_Factory create(Provider<Boolean> isLlmProvider) {

		return new TypingIndicatorProvider_Factory(isLlmProvider);
	}

	public static TypingIndicatorProvider newInstance(Provider<Boolean> isLlm) {

		return new TypingIndicatorProvider(isLlm);
	}
}
