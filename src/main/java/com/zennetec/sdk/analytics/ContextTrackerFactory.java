package com.zennetec.sdk.analytics;

import android.content.Context;

import sv.Factory;

/**
 * Factory that creates a new LocaleNameProvider from the current context on every get call.
 */
public final class ContextTrackerFactory implements Factory<LocaleNameProvider> {
    private final jx.a_2<Context> contextProvider;

    public ContextTrackerFactory(jx.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextTrackerFactory create(jx.a_2<Context> contextProvider) {
        return new ContextTrackerFactory(contextProvider);
    }

    public static LocaleNameProvider newInstance(Context context) {
        return new LocaleNameProvider(context);
    }

    @Override
    public LocaleNameProvider get() {
        return newInstance(this.contextProvider.get());
    }
}
