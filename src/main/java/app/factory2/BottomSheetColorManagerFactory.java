package app.factory2;

import app.state.ThemeColors;
import bottomsheet.BottomSheetColorManager;

public final class BottomSheetColorManagerFactory {
    /**
     * Static-only builder that derives a BottomSheetColorManager from the given theme colors.
     */
    public static BottomSheetColorManager provideInstance(ThemeColors themeColors) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.instance.provideBottomSheetColorManager(themeColors));
    }
}
