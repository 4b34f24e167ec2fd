/*
 * Dagger factory for a LabelProvider that AppModule.createResourceProvider builds from Android
 * Resources taken from an injected Provider.
 */
package app.di2;

import android.content.res.Resources;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.visualization.LabelProvider;

public final class ThemeProvider implements Factory<LabelProvider> {
    private final AppModule module;
    private final Provider<Resources> provider;

    public ThemeProvider(AppModule appModule, Provider<Resources> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static ThemeProvider create(AppModule appModule, Provider<Resources> provider2) {
        return new ThemeProvider(appModule, provider2);
    }

    public static LabelProvider provideTheme(AppModule appModule, Resources resources) {
        // checkNotNullFromProvides turns a null LabelProvider into a NullPointerException at this
        // point.
        return Preconditions.checkNotNullFromProvides(appModule.createResourceProvider(resources));
    }

    @Override
    public LabelProvider get() {
        // Not cached: every call resolves Resources and goes through the module again.
        return provideTheme(this.module, this.provider.get());
    }
}
