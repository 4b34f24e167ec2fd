package di;

import android.content.Context;

import clipboard.ClipboardAccess;

/**
 * Builds a ClipboardAccess from a Context that is fetched on each get().
 */
public final class AppModule_ProvideClipboardAccessFactory implements sv.e_2<ClipboardAccess> {
    private final jx.a_2<Context> contextProvider;

    public AppModule_ProvideClipboardAccessFactory(jx.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideClipboardAccessFactory create(jx.a_2<Context> contextProvider) {
        return new AppModule_ProvideClipboardAccessFactory(contextProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideClipboardAccess and routes the result through sv.j.f.
     */
    public static ClipboardAccess provideClipboardAccess(Context context) {
        return sv.j.f(AppModule.INSTANCE.provideClipboardAccess(context));
    }

    @Override
    public ClipboardAccess get() {
        return provideClipboardAccess(contextProvider.get());
    }
}
