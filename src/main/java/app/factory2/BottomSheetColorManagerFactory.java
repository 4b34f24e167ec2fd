package app.factory2;

import app.state.ThemeColors;
import theming.BottomSheetThemingManager;

public final class BottomSheetColorManagerFactory {
    /**
     * Static-only builder that derives a BottomSheetThemingManager from the given theme colors.
     */
    public static BottomSheetThemingManager provideInstance(ThemeColors themeColors) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideBottomSheetColorManager(themeColors));
    }
}
