/*
 * Builds ThemingComponent by hand, in the form Dagger generates: builder() returns a factory, and
 * its create checks the application and constructs the implementation. The implementation wires
 * two providers that each build their value on first request and keep it. The default colors come
 * from the application, and the active-colors repository is built from those same defaults. The
 * getters and getThemes therefore share one defaults instance and one repository for the
 * component's life.
 */
package app.theming;

import android.app.Application;

import app.state.ActiveThemeColorsRepository;
import app.state.ContextThemeColors;
import app.state.ThemeColors;
import app.state.ThemeColorsLiveData;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the ThemingComponent; the default colors and the repository are one instance each for
 * the life of the component.
 */
public final class ThemingComponentBuilder {
  public static ThemingComponent.Builder builder() {
    return new Factory();
  }

  private static final class Factory implements ThemingComponent.Builder {
    @Override
    public ThemingComponent create(Application application) {
      // Preconditions.checkNotNull throws a NullPointerException for a null application before
      // anything is built.
      Preconditions.checkNotNull(application);
      return new ThemingComponentImpl(application);
    }
  }

  private static final class ThemingComponentImpl implements ThemingComponent {
    private final ThemingComponentImpl themingComponentImpl = this;

    private Provider<ThemeColors> defaultThemeColorsProvider;

    private Provider<ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider;

    private ThemingComponentImpl(Application application) {
      initialize(application);
    }

    private void initialize(final Application application) {
      // DoubleCheck memoizes: the first get builds the ContextThemeColors, and every later get,
      // from any thread, returns that object.
      this.defaultThemeColorsProvider = DoubleCheck.provider(new Provider<ThemeColors>() {
        @Override
        public ThemeColors get() {
          return new ContextThemeColors(application);
        }
      });
      this.activeThemeColorsRepositoryProvider = DoubleCheck.provider(new Provider<ActiveThemeColorsRepository>() {
        @Override
        public ActiveThemeColorsRepository get() {
          // Reads the defaults through the memoized provider, so the repository holds the same
          // instance that getDefaultThemeColors returns.
          return new ActiveThemeColorsRepository(defaultThemeColorsProvider.get());
        }
      });
    }

    @Override
    public ThemeColors getDefaultThemeColors() {
      return defaultThemeColorsProvider.get();
    }

    @Override
    public ActiveThemeColorsRepository getActiveThemeColorsRepository() {
      return activeThemeColorsRepositoryProvider.get();
    }

    @Override
    public ThemeColorsLiveData getThemes() {
      // The LiveData comes from the single repository, so observers see the colors that
      // getActiveThemeColorsRepository callers hold.
      return activeThemeColorsRepositoryProvider.get().getLiveThemeColors();
    }
  }
}
