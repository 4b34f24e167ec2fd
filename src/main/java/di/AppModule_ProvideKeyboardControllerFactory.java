/*
 * Builds KeyboardController from an Android Context. Each get() resolves the Context provider and
 * passes the result to AppModule.INSTANCE.provideKeyboardController, so the factory holds only the
 * provider.
 */
package di;

import android.content.Context;

import input.KeyboardController;

public final class AppModule_ProvideKeyboardControllerFactory implements dagger.internal.Factory<KeyboardController> {
    private final javax.inject.Provider<Context> contextProvider;

    public AppModule_ProvideKeyboardControllerFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideKeyboardControllerFactory create(javax.inject.Provider<Context> contextProvider) {
        return new AppModule_ProvideKeyboardControllerFactory(contextProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideKeyboardController and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static KeyboardController provideKeyboardController(Context context) {
        // Throws NullPointerException if the module hands back null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideKeyboardController(context));
    }

    @Override
    public KeyboardController get() {
        // The Context is fetched per call; whether it is the same object each time depends on the
        // provider's binding.
        return provideKeyboardController(contextProvider.get());
    }
}
