/*
 * Copies string ids from R into static int fields for toggle accessibility, connection prompts,
 * location permission, map markers, undo and redo, section descriptions and snackbar actions. Each
 * field is assigned when the class is initialized and, because it is not final, is read at run
 * time.
 */
package res;

/**
 * String ids, read from the generated R class.
 */
public final class Strings {
    /**
     * The four accessibility_* strings are separate resources for a toggle's hint, its role and
     * its off and on states, and this class only holds their ids.
     */
    public static int accessibility_action_toggle_state_hint = com.zennetec.mobilesky.R.string.accessibility_action_toggle_state_hint;
    public static int accessibility_role_toggle = com.zennetec.mobilesky.R.string.accessibility_role_toggle;
    public static int accessibility_state_off = com.zennetec.mobilesky.R.string.accessibility_state_off;
    public static int accessibility_state_on = com.zennetec.mobilesky.R.string.accessibility_state_on;
    public static int action_connect = com.zennetec.mobilesky.R.string.action_connect;
    public static int cancel = com.zennetec.mobilesky.R.string.cancel;
    public static int coordinatesFormat = com.zennetec.mobilesky.R.string.coordinatesFormat;
    public static int errorMessage = com.zennetec.mobilesky.R.string.errorMessage;
    /**
     * Despite its icon-like name, ic_icon3 is a string id from R.string, so it resolves to text,
     * not to a drawable.
     */
    public static int ic_icon3 = com.zennetec.mobilesky.R.string.ic_icon3;
    public static int itemCount = com.zennetec.mobilesky.R.string.itemCount;
    /**
     * locationPermissionRationale and locationPermissionRequest are two distinct strings.
     */
    public static int locationPermissionRationale = com.zennetec.mobilesky.R.string.locationPermissionRationale;
    public static int locationPermissionRequest = com.zennetec.mobilesky.R.string.locationPermissionRequest;
    public static int markerDescription = com.zennetec.mobilesky.R.string.markerDescription;
    public static int message_connect_current_instance = com.zennetec.mobilesky.R.string.message_connect_current_instance;
    public static int message_connect_current_instance_title = com.zennetec.mobilesky.R.string.message_connect_current_instance_title;
    public static int offlineToggleUnavailable = com.zennetec.mobilesky.R.string.offlineToggleUnavailable;
    public static int photo_editor_description = com.zennetec.mobilesky.R.string.photo_editor_description;
    public static int redo_button_description = com.zennetec.mobilesky.R.string.redo_button_description;
    public static int section_list_description_format = com.zennetec.mobilesky.R.string.section_list_description_format;
    public static int section_title_description_format = com.zennetec.mobilesky.R.string.section_title_description_format;
    /**
     * markerDescription and selectedMarkerDescription are separate strings, and this class does
     * not choose between them.
     */
    public static int selectedMarkerDescription = com.zennetec.mobilesky.R.string.selectedMarkerDescription;
    public static int snackbarAction = com.zennetec.mobilesky.R.string.snackbarAction;
    public static int someLocationsOutOfView = com.zennetec.mobilesky.R.string.someLocationsOutOfView;
    public static int title_settings_client_logging = com.zennetec.mobilesky.R.string.title_settings_client_logging;
    public static int undo_button_description = com.zennetec.mobilesky.R.string.undo_button_description;
}
