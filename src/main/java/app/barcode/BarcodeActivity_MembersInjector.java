package app.barcode;

import androidx.lifecycle.LiveData;

import com.zennetec.barcode.BarcodeActivity;

import app.state.ThemeColors;

import app.permission.PermissionHelper2;

import dagger.MembersInjector;

/**
 * Sets fields on an activity that already exists instead of creating one, so the fields must not
 * be private.
 */
public final class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {
  public static void injectScanner(BarcodeActivity instance, PermissionHelper2 scanner) {
    instance.barcodeScanner = scanner;
  }

  /**
   * Stores the LiveData itself, so the activity sees later theme changes.
   */
  public static void injectState(BarcodeActivity instance, LiveData<ThemeColors> state) {
    instance.themeColorsLiveData = state;
  }
}
