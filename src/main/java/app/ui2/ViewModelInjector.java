package app.ui2;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public final class ViewModelInjector implements dagger.MembersInjector<LabelChipsFragment> {
  /**
   * Sets the fragment's theme colors field directly, so the field must stay visible to this class.
   */
  public static void injectLiveData(
      LabelChipsFragment instance, LiveData<ThemeColors> liveData) {
    instance.themeColorsLiveData = liveData;
  }
}
