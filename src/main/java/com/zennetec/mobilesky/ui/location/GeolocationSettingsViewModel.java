/*
 * Backs the location-tracking settings screen: it mirrors stored tracking preferences and
 * permission state into LiveData for the screen to observe, writes the user's choices back into
 * GeolocationPreferences, and shows the dialogs that explain and request foreground and background
 * location permissions. The constructor seeds every LiveData from the preference store and the
 * permission checker, then registers a preference listener that keeps labels and analytics in step
 * with later changes; onCleared removes that listener. The activity drives the rest through
 * onTrackingToggled, onTrackingTypeChanged and onForegroundPermissionChanged. The theme and
 * darkMode fields are assigned after construction and are read only when a dialog is built or
 * shown.
 */
package com.zennetec.mobilesky.ui.location;

import static com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption.ActionBased;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.utils.DateTimeUtils;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption;
import com.zennetec.sdk.rest.models.actions.LocationTracking;

import app.state.ThemeColors;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.core2.DrawableIds;

import geolocation.GeolocationPreferences;

import app.navigation3.LocationHelper;
import app.navigation3.SettingsNavigator;

import app.res.R;
import app.res.ThemedDialogBuilderFactory;

import app.util.ColorUtils2;
import app.util.DialogShowUtils;

import app.permission.PermissionHelper2;

import app.livedata.BooleanLiveData;

public class GeolocationSettingsViewModel extends AndroidViewModel {

    /**
     * Request code passed to ActivityCompat.requestPermissions for the foreground set; Math.abs
     * keeps it non-negative, and the activity's permission-result callback receives this same
     * value.
     */
    public final static int foregroundRequestCode = Math.abs(-1015306080);

    /**
     * Request code for the background permission request, kept non-negative the same way.
     */
    public final static int backgroundRequestCode = Math.abs(867283908);

    /**
     * Fetched once at class load and shared by all instances; checks and requests use the same
     * arrays, so they always agree.
     */
    private static final String[] foregroundPermissions = LocationHelper.getLocationPermissionList();
    private static final String[] backgroundPermissions = LocationHelper.getBackgroundPermissionList();
    /**
     * Switch state shown to the user; it can differ from the stored preference, for example it is
     * forced to false while the foreground permission is missing.
     */
    private final BooleanLiveData trackingEnabled = new BooleanLiveData();
    private final MutableLiveData<LocationTrackingOption> trackingTypeData = new MutableLiveData<>();
    /**
     * Set only in the constructor, from isManualTrackingAllowed, and backgroundPermissionGranted
     * from isTrackingAllowed; nothing updates either later, so they and hasAllPermissions reflect
     * the state at creation time.
     */
    private final BooleanLiveData locationPermissionGranted = new BooleanLiveData();
    private final BooleanLiveData backgroundPermissionGranted = new BooleanLiveData();
    private final MutableLiveData<String> stopTimeText = new MutableLiveData<>();
    private final MutableLiveData<String> trackingDetailsText = new MutableLiveData<>();
    private final MutableLiveData<String> locationMessage = new MutableLiveData<>();
    private final PermissionHelper2 permissionChecker;
    private final GeolocationPreferences trackingManager;
    private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;
    /**
     * Kept in a field so onCleared can unregister the exact instance that was registered.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Package-visible so the factory can assign them after construction; they are null until then
     * and are needed by the dialogs.
     */
    LiveData<ThemeColors> theme;
    LiveData<Boolean> darkMode;
    /**
     * The background dialog last created; used to avoid stacking a second one and reset when its
     * activity is destroyed.
     */
    private AlertDialog permissionDialog;

    GeolocationSettingsViewModel(Application application,
                                 GeolocationPreferences trackingManager,
                                 PermissionHelper2 permissionChecker,
                                 javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
        super(application);
        this.trackingManager = trackingManager;
        this.permissionChecker = permissionChecker;
        this.analyticsProvider = analyticsProvider;
        boolean canActivateTrackingOnInstall = trackingManager.isManualTrackingAllowed();
        boolean canActivateTracking = trackingManager.isTrackingAllowed();
        boolean hasForeground = permissionChecker.checkPermissions(foregroundPermissions);
        boolean userTurnedOnTracking = trackingManager.isTrackingEnabledByUser();
        LocationTrackingOption userPreferredTrackingType = trackingManager.getPreferredTrackingType();

        // On only when the user enabled tracking and the foreground permission is currently held;
        // if the permission was revoked in system settings, the switch opens as off while the
        // stored preference stays true.
        trackingEnabled.setValue(hasForeground && userTurnedOnTracking);
        locationPermissionGranted.setValue(canActivateTrackingOnInstall);
        backgroundPermissionGranted.setValue(canActivateTracking);

        stopTimeText.setValue(buildStopTimeText());
        trackingDetailsText.setValue(buildTrackingDetailsText());
        trackingTypeData.setValue(userPreferredTrackingType);
        // The same two flags pick the disclaimer text: both true gives the active text, only the
        // first gives the paused text.
        updateLocationMessage(canActivateTrackingOnInstall, canActivateTracking);
        // The lambda captures this view model, so the preference store keeps it reachable until
        // onCleared unregisters the listener.
        preferenceListener = (sharedPreferences, key) -> onPreferenceChanged(trackingManager, sharedPreferences, key);
        trackingManager.registerPreferenceListener(preferenceListener);
    }

    @NonNull
    private String buildStopTimeText() {
        // Action-based mode has no fixed duration, so the label is empty.
        if (trackingManager.isActionBasedMode()) {
            return "";
        }
        int durationMinutes = trackingManager.getManualTrackingDuration();
        String stopTimeText;
        // A stored duration of 0 minutes means tracking without a time limit.
        if (durationMinutes == 0) {
            stopTimeText = getApplication().getString(R.string.duration_indefinite);
        } else {
            // Minutes become whole hours by integer division, so 90 minutes is shown as 1 hour and
            // 30 minutes as 0.
            String durationDays = DateTimeUtils.formatHours(getApplication().getResources(), durationMinutes / 60);
            stopTimeText = durationDays;
            long trackingStopMillis = trackingManager.getTrackingStopTime();
            // The stop clock time is appended only when a stop time is stored; for example 120
            // minutes with a stop at 17:30 gives the 2-hour text followed by the stop text in
            // parentheses, with the time in the default locale's short format.
            if (trackingStopMillis > 0) {
                Date stopDate = new Date(trackingStopMillis);
                String stopTimeTimeString = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(stopDate);
                stopTimeText += " (" + String.format(getApplication().getString(R.string.tracking_stop_text), stopTimeTimeString) + ")";
            }
        }
        return stopTimeText;
    }

    /**
     * Reacts to three preference keys and ignores all others; postValue is used because, unlike
     * setValue, it may be called from any thread.
     */
    private void onPreferenceChanged(GeolocationPreferences trackingManager, SharedPreferences sharedPreferences, String key) {
        if (key.equals("TRACKING_ENABLED_BY_USER_KEY")) {
            timber.log.Timber.d("sharedPreferenceChangeListener detected a TRACKING_ENABLED_BY_USER_KEY key change");
            boolean isTrackingEnabled = trackingManager.isTrackingEnabledByUser();
            // Only switching off is mirrored here; switching on goes through onTrackingToggled,
            // which sets the LiveData itself.
            if (!isTrackingEnabled) {
                trackingEnabled.postValue(false);
            }
            // Reported for both directions, with the new state as an event property.
            trackEvent(AppseeAnalytics.AnalyticsEvent.LOCATION_TRACKING_STATUS, isTrackingEnabled);
        } else if (key.equals("TRACKING_STOP_TIME_KEY")) {
            timber.log.Timber.d("sharedPreferenceChangeListener detected a TRACKING_STOP_TIME_KEY key change");
            // refresh labels
            stopTimeText.postValue(buildStopTimeText());
            // Both labels depend on the stop time, so both are rebuilt together.
            trackingDetailsText.postValue(buildTrackingDetailsText());
        } else if (key.equals("USER_PREFERRED_TRACKING_TYPE_KEY")) {
            // trackEvent takes the type from trackingTypeData, not from the preference that just
            // changed.
            boolean isTrackingEnabled = trackingManager.isTrackingEnabledByUser();
            trackEvent(AppseeAnalytics.AnalyticsEvent.LOCATION_TRACKING_TYPE, isTrackingEnabled);
        }
    }

    // Handle tracking toggle
    void onTrackingToggled(AppCompatActivity activity, boolean newValue) {
        // Permissions are checked fresh on each toggle rather than taken from the cached LiveData
        // flags.
        boolean foregroundGranted = permissionChecker.checkPermissions(foregroundPermissions);
        boolean backgroundGranted = permissionChecker.checkPermissions(backgroundPermissions);

        if (newValue) {
            // Only allow automatic tracking on login when the user enables tracking
            trackingManager.setAutoActivateOnLoginAllowed(foregroundGranted);

            // If only foreground granted, show explanation for background permission
            if (foregroundGranted && !backgroundGranted) {
                showBackgroundPermissionDialog(activity);
            }
        } else {
            // Only deactivate tracking on login if the user is currently turning off tracking
            if (trackingManager.isTrackingEnabledByUser()) {
                trackingManager.setAutoActivateOnLoginAllowed(false);
            }
        }

        // If foreground permission is missing, request it before enabling tracking
        if (newValue && !foregroundGranted) {
            // The switch is pushed back to off and the stored preference is left as it was, so
            // nothing is enabled unless the permission is granted and the user toggles again.
            trackingEnabled.setValue(false);
            showForegroundDialog(activity);
        } else {
            // Is the tracking setting different in the user preferences?
            boolean storedTrackingEnabled = trackingManager.isTrackingEnabledByUser();
            // Only a real change is written to the store.
            if (newValue != storedTrackingEnabled) {
                trackingManager.setTrackingEnabledByUser(newValue);
            }
            trackingEnabled.setValue(newValue);

            // Turning on with any type other than action-based passes the stored duration to
            // setTrackingDurationMinutes; turning off, or the action-based type, calls
            // stopTracking instead.
            if (newValue && getTrackingType() != ActionBased) {
                int durationMinutes = getStoredDurationMinutes();
                trackingManager.setTrackingDurationMinutes(durationMinutes);
            } else {
                trackingManager.stopTracking();
            }
        }
    }

    int getStoredDurationMinutes() {
        return trackingManager.getManualTrackingDuration();
    }

    /**
     * The observed type is updated before the preference is written, so if the preference listener
     * fires during that write its analytics event already reports the new type; the preference is
     * written only when it differs.
     */
    void onTrackingTypeChanged(LocationTrackingOption selected) {

        trackingTypeData.setValue(selected);
        if (selected != trackingManager.getPreferredTrackingType()) {
            trackingManager.setPreferredTrackingType(selected);
        }

        // Action-based stops the timed session; any other type passes the stored duration on
        // again.
        if (selected == ActionBased) {
            trackingManager.stopTracking();
        } else {
            int durationMinutes = getStoredDurationMinutes();
            trackingManager.setTrackingDurationMinutes(durationMinutes);
        }
    }

    /**
     * Re-reads both permissions; the switch follows the foreground permission alone, and the
     * stored preference is not written here.
     */
    void onForegroundPermissionChanged(AppCompatActivity context) {
        boolean foregroundGranted = permissionChecker.checkPermissions(foregroundPermissions);
        boolean backgroundGranted = permissionChecker.checkPermissions(backgroundPermissions);
        trackingEnabled.setValue(foregroundGranted);

        // If foreground was just granted but background isn't, show dialog
        if (foregroundGranted && !backgroundGranted) {
            // Show explanation dialog for the background permission
            showBackgroundPermissionDialog(context);
        }
    }

    /**
     * Package-visible entry to the private foreground dialog that accepts any Activity.
     */
    void showForegroundDialog(Activity activity) {
        showForegroundPermissionDialog(activity);
    }

    /**
     * The second argument is only consulted when the first is true; for example (false, true)
     * still yields the off text.
     */
    public void updateLocationMessage(boolean hasPermission, boolean trackingEnabled) {
        Context application = getApplication();
        String message;
        if (hasPermission && trackingEnabled) {
            message = application.getString(R.string.location_disclaimer_text);
        } else if (hasPermission) {
            message = application.getString(R.string.location_disclaimer_paused_text);
        } else {
            message = application.getString(R.string.location_disclaimer_off_text);
        }
        locationMessage.setValue(message);
    }

    public BooleanLiveData getLocationPermissionGranted() {
        return locationPermissionGranted;
    }

    public BooleanLiveData getBackgroundPermissionGranted() {
        return backgroundPermissionGranted;
    }

    public LiveData<LocationTrackingOption> getTrackingTypeData() {
        return trackingTypeData;
    }

    public LocationTrackingOption getTrackingType() {
        return trackingTypeData.getValue();
    }

    public MutableLiveData<String> getStopTimeText() {
        return stopTimeText;
    }

    public BooleanLiveData getTrackingEnabled() {
        return trackingEnabled;
    }

    public MutableLiveData<String> getTrackingDetailsText() {
        return trackingDetailsText;
    }

    public MutableLiveData<String> getLocationMessage() {
        return locationMessage;
    }

    /**
     * Combines the flags captured at construction; no fresh permission check is made.
     */
    public boolean hasAllPermissions() {
        return locationPermissionGranted.isTrue() && backgroundPermissionGranted.isTrue();
    }

    /**
     * Looks the analytics object up through the provider on every call and sends nothing when it
     * is null.
     */
    void trackEvent(AppseeAnalytics.AnalyticsEvent analyticsEvent, boolean isTrackingEnabled) {
        timber.log.Timber.d("#trackAppseeEvent#eventName = %s", analyticsEvent.getEventString());
        AppseeAnalytics appseeAnalytics = analyticsProvider.get();
        if (appseeAnalytics != null) {
            HashMap<String, Object> eventProperties = new HashMap<>();
            // The status property is added only for the status event; every event carries the
            // type.
            if (analyticsEvent == AppseeAnalytics.AnalyticsEvent.LOCATION_TRACKING_STATUS) {
                eventProperties.put(AppseeAnalytics.AnalyticsKey.LOCATION_TRACKING_STATUS.getKeyString(), isTrackingEnabled);
            }
            // Requires trackingTypeData to hold a value, since name() is called on it directly.
            String type = getTrackingType().name();
            if (type.equals(ActionBased.name())) {
                type = "Action-based"; // analytics reports this type as "Action-based"
            }
            eventProperties.put(AppseeAnalytics.AnalyticsKey.LOCATION_TRACKING_TYPE.getKeyString(), type);
            appseeAnalytics.trackEventWithProperties(analyticsEvent, eventProperties);
        }
    }

    /**
     * Takes hours; -1 means no selection and writes nothing. Other values are turned into minutes,
     * with the cast applied before the multiplication, so 3 is stored as 180.
     */
    void setTrackingDurationMinutes(long durationHours) {
        if (durationHours != -1 && (durationHours != getStoredDurationMinutes())) {
            int hoursToMinutes = (int) durationHours * 60;
            trackingManager.setManualTrackingDuration(hoursToMinutes);
        }
    }

    /**
     * Empty in manual mode; otherwise explains the current session or falls back to a generic
     * explanation.
     */
    private String buildTrackingDetailsText() {
        if (trackingManager.isManualMode()) {
            return "";
        }

        Context context = getApplication();
        String message;
        LocationTracking session = trackingManager.getTrackingSession();
        long stopTime = trackingManager.getTrackingStopTime();
        // Without a session or a positive stop time the generic explanation is used.
        if (session == null || stopTime <= 0) {
            message = context.getString(R.string.tracking_default_explanation);
        } else {
            // The stop time is formatted as a short local clock time, placed in the stop text, and
            // that result placed in the details text, so two format strings are nested.
            String stopTimeString = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(new Date(stopTime));
            String stopTimeLocalized = String.format(context.getString(R.string.tracking_stop_text), stopTimeString);
            message =
                    String.format(
                            context.getString(R.string.tracking_details_text),
                            stopTimeLocalized
                    );
        }
        return message;
    }

    @Override
    protected void onCleared() {
        // Removes the listener added in the constructor so preference changes no longer reach this
        // cleared view model.
        trackingManager.unregisterPreferenceListener(preferenceListener);
        super.onCleared();
    }

    // Permission dialog methods
    private void showForegroundPermissionDialog(Activity activity) {
        // Show foreground location permission explanation dialog
        String appName = activity.getString(R.string.applicationName);
        String message = String.format(
                activity.getString(R.string.permission_foreground_rationale_message_text),
                appName
        );

        // A null darkMode value counts as light mode. The dialog cannot be cancelled by back or an
        // outside tap, so the user must press one of its two buttons.
        AlertDialog dialog = new ThemedDialogBuilderFactory.ThemedDialogBuilder(activity, Boolean.TRUE.equals(darkMode.getValue()))
                .setTitle(R.string.permission_required_text)
                .setMessage(message)
                .setPositiveButton(R.string.enable_location_access_text, (dialogInterface, i) -> requestForegroundPermissions(activity, dialogInterface, i))
                .setNegativeButton(R.string.cancel_text, GeolocationSettingsViewModel::dismissForegroundDialog)
                .setCancelable(false)
                .create();
        // getWindow can return null, hence the check; the decor view takes the locale's text
        // direction so right-to-left languages lay out correctly.
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        // Button colors are applied on show because AlertDialog creates its buttons only then, and
        // getButton returns null before that.
        dialog.setOnShowListener(dialogInterface -> colorForegroundDialog(dialog, dialogInterface));
        DialogShowUtils.showIfNotFinishing(dialog);
    }

    private void colorForegroundDialog(AlertDialog dialog, DialogInterface dialogInterface) {
        // Without theme colors the default button colors remain.
        final ThemeColors themeColors = this.theme.getValue();
        if (themeColors != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeColors.getButtonColor());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeColors.getButtonColor());
        }
    }

    private static void dismissForegroundDialog(DialogInterface d, int w) {
        d.dismiss();
    }

    /**
     * The activity receives the result under foregroundRequestCode; the dialog is dismissed right
     * after the request is made.
     */
    private static void requestForegroundPermissions(Activity activity, DialogInterface d, int w) {
        ActivityCompat.requestPermissions(activity, foregroundPermissions, foregroundRequestCode);
        d.dismiss();
    }

    /**
     * Does nothing while an earlier background dialog is still showing, so repeated toggles don't
     * stack dialogs. The message quotes the system label for the background option and, after the
     * user has already been through the request once, adds instructions for changing it in
     * settings.
     */
    private void showBackgroundPermissionDialog(AppCompatActivity activity) {
        // Show background location permission explanation dialog
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            // get the OS label
            PackageManager packageManager = activity.getPackageManager();
            CharSequence backgroundPermissionString;
            // Falls back to an app string when no PackageManager is available.
            if (packageManager != null) {
                backgroundPermissionString = packageManager.getBackgroundPermissionOptionLabel();
            } else {
                backgroundPermissionString = activity.getString(R.string.permission_background_location_title);
            }

            // adjust instructions text if the user needs to visit settings
            String appName = activity.getString(R.string.applicationName);
            String needSettingsOpenString = "";
            // needSettingsOpenString stays empty the first time, so the third format argument then
            // adds nothing.
            if (trackingManager.isLocationSettingsOpened()) {
                String format = activity.getString(R.string.go_fix_permission_in_settings_message_2);
                needSettingsOpenString = String.format(format, "'" + backgroundPermissionString + "'");
            }

            String message = String.format(activity.getString(R.string.permission_background_rationale_message_text),
                    appName,
                    "'" + backgroundPermissionString + "'",
                    needSettingsOpenString
            );
            // Requires theme to hold a value here, since its button color is read directly for the
            // icon tint.
            Drawable tintedDrawable = ColorUtils2.getTintedDrawable(activity, DrawableIds.permissionIcon, theme.getValue().getButtonColor());
            permissionDialog = new ThemedDialogBuilderFactory.ThemedDialogBuilder(activity, Boolean.TRUE.equals(darkMode.getValue()))
                    .setTitle(R.string.background_permission_required_text)
                    .setMessage(message)
                    .setIcon(tintedDrawable)
                    .setPositiveButton(R.string.ok_text, (dialogInterface, i) -> handleBackgroundPositive(activity, dialogInterface, i))
                    .setNegativeButton(R.string.background_permission_cancel_text, GeolocationSettingsViewModel::dismissBackgroundDialog)
                    .setCancelable(false)
                    .create();

            Window window = permissionDialog.getWindow();
            if (window != null) {
                window.getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
            }

            permissionDialog.setOnShowListener(this::colorBackgroundDialog);
            // A final copy lets the observer below dismiss this particular dialog even if the
            // field later points to a newer one.
            final AlertDialog createdDialog = permissionDialog;
            // The dialog belongs to this Activity, so it is dropped when the Activity is destroyed.
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    createdDialog.dismiss();
                    // The field is reset only if it still refers to this dialog, so a dialog
                    // created later for another activity is kept.
                    if (permissionDialog == createdDialog) {
                        permissionDialog = null;
                    }
                }
            });
            DialogShowUtils.showIfNotFinishing(permissionDialog);
        }
    }

    /**
     * The first press records that settings were opened and asks the system for the background
     * permission; every later press opens the app's details settings page instead, matching the
     * changed dialog text.
     */
    private void handleBackgroundPositive(AppCompatActivity activity, DialogInterface dialog, int i) {
        if (trackingManager.isLocationSettingsOpened()) {
            SettingsNavigator.Companion.openAppDetailsSettings(activity);
        } else {
            trackingManager.setLocationSettingsOpened(true);
            ActivityCompat.requestPermissions(activity, backgroundPermissions, backgroundRequestCode);
        }
        dialog.dismiss();
    }

    // Tints the dialog buttons when the dialog is shown.
    private void colorBackgroundDialog(DialogInterface dialogInterface) {
        final ThemeColors themeColors = this.theme.getValue();
        if (themeColors != null) {
            // Uses the permissionDialog field rather than the dialogInterface argument, so it
            // relies on the field still pointing at the dialog being shown.
            permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeColors.getButtonColor());
            permissionDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeColors.getButtonColor());
        }
    }

    private static void dismissBackgroundDialog(DialogInterface d, int w) {
        d.dismiss();
    }
}
