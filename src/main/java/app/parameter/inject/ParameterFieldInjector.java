/*
 * Dagger members injector for UnsavedChangesDialog that sets a single field, themeColorsLiveData,
 * from its provider each time injectMembers runs.
 */
package app.parameter.inject;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.parameter.UnsavedChangesDialog;

public final class ParameterFieldInjector implements dagger.MembersInjector<UnsavedChangesDialog> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public ParameterFieldInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  @Override
  public void injectMembers(UnsavedChangesDialog instance) {
    setStatus(instance, themeColorsLiveDataProvider.get());
  }

  /**
   * Despite its name, setStatus assigns themeColorsLiveData, which must be public because the
   * dialog is in another package.
   */
  public static void setStatus(UnsavedChangesDialog unsavedChangesDialog,
      LiveData<ThemeColors> themeColorsLiveData) {
    unsavedChangesDialog.themeColorsLiveData = themeColorsLiveData;
  }
}
