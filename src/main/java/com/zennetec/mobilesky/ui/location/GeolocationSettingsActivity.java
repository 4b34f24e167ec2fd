/*
 * Builds the location-tracking screen in code and lets GeolocationSettingsViewModel drive it. The
 * view model receives the injected LiveData, exposes the tracking state and three texts that the
 * switch and the text views observe, and handles toggles. The location message depends on both the
 * tracking state and the current location permission. It is therefore recomputed when tracking
 * changes, on every resume and after a background permission result, while a foreground permission
 * result goes to the view model together with this activity.
 */
package com.zennetec.mobilesky.ui.location;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.R;

import app.core2.SecureWindowObserver;
import app.navigation3.LocationHelper;
import app.state.ThemeColors;
import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

/**
 * Location tracking settings: a switch that turns tracking on or off (asking for the location
 * permissions it needs), with the tracking details, stop time and location message below it.
 */
public class GeolocationSettingsActivity extends DaggerAppCompatActivity {

  @Inject
  LiveData<Boolean> trackingEnabled;

  @Inject
  SecureWindowObserver windowController;

  @Inject
  LiveData<ThemeColors> locationStatus;

  @Inject
  ViewModelProvider.Factory viewModelFactory;

  @Inject
  app.state.ReportNavigator permissionHelper;

  private GeolocationSettingsViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    windowController.applySecureFlag(getWindow());
    setTitle(R.string.location_title);

    viewModel = new ViewModelProvider(this, viewModelFactory).get(GeolocationSettingsViewModel.class);
    viewModel.theme = locationStatus;
    viewModel.darkMode = trackingEnabled;

    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    // The theme has no action bar: the screen's toolbar shows its title.
    Toolbar toolbar = new Toolbar(this);
    content.addView(toolbar);
    setSupportActionBar(toolbar);
    SwitchCompat trackingSwitch = new SwitchCompat(this);
    trackingSwitch.setText(R.string.location_subtitle);
    TextView detailsView = new TextView(this);
    TextView stopTimeView = new TextView(this);
    TextView messageView = new TextView(this);
    content.addView(trackingSwitch);
    content.addView(detailsView);
    content.addView(stopTimeView);
    content.addView(messageView);
    setContentView(content);

    // The message follows the switch, whether a touch, a permission result or the stored preference turned it.
    viewModel.getTrackingEnabled().observe(this, enabled -> {
      trackingSwitch.setChecked(Boolean.TRUE.equals(enabled));
      viewModel.updateLocationMessage(LocationHelper.hasLocationPermission(this), Boolean.TRUE.equals(enabled));
    });
    viewModel.getTrackingDetailsText().observe(this, detailsView::setText);
    viewModel.getStopTimeText().observe(this, stopTimeView::setText);
    viewModel.getLocationMessage().observe(this, messageView::setText);
    // A click listener is used rather than a checked-change listener, so the setChecked call in
    // the observer above does not report a toggle; at click time isChecked already holds the new
    // position.
    trackingSwitch.setOnClickListener(view -> viewModel.onTrackingToggled(this, trackingSwitch.isChecked()));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Permissions can change in the system settings while the screen is paused, so the message is
    // rebuilt from a fresh permission check on each resume.
    viewModel.updateLocationMessage(LocationHelper.hasLocationPermission(this), viewModel.getTrackingEnabled().isTrue());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results are told apart by request code: a foreground result goes to the view model with this
    // activity, and a background result only refreshes the message; other codes are ignored.
    if (requestCode == GeolocationSettingsViewModel.foregroundRequestCode) {
      viewModel.onForegroundPermissionChanged(this);
    } else if (requestCode == GeolocationSettingsViewModel.backgroundRequestCode) {
      viewModel.updateLocationMessage(LocationHelper.hasLocationPermission(this), viewModel.getTrackingEnabled().isTrue());
    }
  }
}
