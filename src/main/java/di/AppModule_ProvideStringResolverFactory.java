package di;

import android.content.res.Resources;

import text.StringResolver;

public final class AppModule_ProvideStringResolverFactory implements sv.e_2<StringResolver> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through sv.j.f.
     */
    public static StringResolver provideStringResolver(Resources resources) {
        return sv.j.f(AppModule.INSTANCE.provideStringResolver(resources));
    }
}
