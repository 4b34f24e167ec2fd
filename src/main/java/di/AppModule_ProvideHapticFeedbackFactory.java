package di;

import android.content.Context;

import haptics.HapticFeedback;

/**
 * Builds a HapticFeedback from a Context that is fetched per call.
 */
public final class AppModule_ProvideHapticFeedbackFactory implements sv.e_2<HapticFeedback> {
    private final jx.a_2<Context> contextProvider;

    public AppModule_ProvideHapticFeedbackFactory(jx.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideHapticFeedbackFactory create(jx.a_2<Context> contextProvider) {
        return new AppModule_ProvideHapticFeedbackFactory(contextProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideHapticFeedback and routes the result through sv.j.f.
     */
    public static HapticFeedback provideHapticFeedback(Context context) {
        return sv.j.f(AppModule.INSTANCE.provideHapticFeedback(context));
    }

    @Override
    public HapticFeedback get() {
        return provideHapticFeedback(contextProvider.get());
    }
}
