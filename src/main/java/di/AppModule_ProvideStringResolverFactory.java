package di;

import android.content.res.Resources;

import text.StringResolver;

public final class AppModule_ProvideStringResolverFactory implements dagger.internal.Factory<StringResolver> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through sv.j.f.
     */
    public static StringResolver provideStringResolver(Resources resources) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStringResolver(resources));
    }
}
