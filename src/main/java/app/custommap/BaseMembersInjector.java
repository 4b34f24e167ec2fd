package app.custommap;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.ui2.EmptyStateViewFactory;

/**
 * Static setters for EmptyStateFragment. Each one assigns its argument without checks.
 */
public final class BaseMembersInjector implements dagger.MembersInjector<EmptyStateFragment> {
  /**
   * Despite its name, this sets emptyStateViewFactory.
   */
  public static void injectTracker(EmptyStateFragment instance,
      EmptyStateViewFactory emptyStateViewFactory) {
    instance.emptyStateViewFactory = emptyStateViewFactory;
  }

  public static void injectState(EmptyStateFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
