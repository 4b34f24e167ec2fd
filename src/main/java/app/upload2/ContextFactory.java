package app.upload2;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new VisualizationItem2 from the provided Context on each get().
 */
public final class ContextFactory implements Factory<VisualizationItem2> {

    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(final Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static VisualizationItem2 newInstance(final Context context) {
        return new VisualizationItem2(context);
    }

    @Override
    public VisualizationItem2 get() {
        // The Context is fetched from the provider on every call, so each item gets the provider's
        // current value.
        return newInstance(contextProvider.get());
    }
}
