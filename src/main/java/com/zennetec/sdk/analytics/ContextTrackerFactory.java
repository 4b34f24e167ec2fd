/*
 * Dagger factory that creates a new LocaleNameProvider from the provided Context on every get.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextTrackerFactory implements Factory<LocaleNameProvider> {
    private final javax.inject.Provider<Context> contextProvider;

    public ContextTrackerFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextTrackerFactory create(javax.inject.Provider<Context> contextProvider) {
        return new ContextTrackerFactory(contextProvider);
    }

    public static LocaleNameProvider newInstance(Context context) {
        return new LocaleNameProvider(context);
    }

    @Override
    public LocaleNameProvider get() {
        // Resolves the Context at call time, not at construction, so the factory can exist before
        // a Context is available.
        return newInstance(this.contextProvider.get());
    }
}
