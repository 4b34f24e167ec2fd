/*
 * Supplies HapticFeedback built from an Android Context. get() resolves the Context provider and
 * hands the result to AppModule.INSTANCE.provideHapticFeedback; the factory keeps no Context and
 * no feedback object.
 */
package di;

import android.content.Context;

import haptics.HapticFeedback;

public final class AppModule_ProvideHapticFeedbackFactory implements dagger.internal.Factory<HapticFeedback> {
    private final javax.inject.Provider<Context> contextProvider;

    public AppModule_ProvideHapticFeedbackFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideHapticFeedbackFactory create(javax.inject.Provider<Context> contextProvider) {
        return new AppModule_ProvideHapticFeedbackFactory(contextProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideHapticFeedback and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static HapticFeedback provideHapticFeedback(Context context) {
        // Throws NullPointerException rather than returning a null from the module.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHapticFeedback(context));
    }

    @Override
    public HapticFeedback get() {
        // The Context is looked up on every call, not captured at construction.
        return provideHapticFeedback(contextProvider.get());
    }
}
