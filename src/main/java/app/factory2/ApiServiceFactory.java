package app.factory2;

import app.state.ThemeColors;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import theming.ApiService;

/**
 * Only the static method can supply ApiService; it needs ThemeColors passed in by the caller.
 */
public final class ApiServiceFactory implements Factory<ApiService> {

    public static ApiService provideApiService(ThemeColors themeColors) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideBottomSheetThemingManager(themeColors));
    }

    // No bound provider is held; only the static provide method is usable.
    @Override
    public ApiService get() {
        throw new UnsupportedOperationException();
    }
}
