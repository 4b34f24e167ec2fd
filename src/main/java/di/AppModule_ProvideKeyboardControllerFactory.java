package di;

import android.content.Context;

import input.KeyboardController;

/**
 * Builds a KeyboardController from a Context. The Context is fetched on every get(), not cached
 * here.
 */
public final class AppModule_ProvideKeyboardControllerFactory implements sv.e_2<KeyboardController> {
    private final jx.a_2<Context> contextProvider;

    public AppModule_ProvideKeyboardControllerFactory(jx.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideKeyboardControllerFactory create(jx.a_2<Context> contextProvider) {
        return new AppModule_ProvideKeyboardControllerFactory(contextProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideKeyboardController and routes the result through
     * sv.j.f.
     */
    public static KeyboardController provideKeyboardController(Context context) {
        return sv.j.f(AppModule.INSTANCE.provideKeyboardController(context));
    }

    @Override
    public KeyboardController get() {
        return provideKeyboardController(contextProvider.get());
    }
}
