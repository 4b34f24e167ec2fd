package app.di2;

import android.content.res.Resources;
import dagger.internal.Factory;

public final class ScreenFlagProvider {
    /**
     * Returns the primitive result of AppModule.isFlagB for the given Resources.
     */
    public static boolean provideScreenFlag(AppModule appModule, Resources resources) {
        return appModule.isFlagB(resources);
    }
}
