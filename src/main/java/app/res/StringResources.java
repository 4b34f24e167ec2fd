package app.res;

/**
 * String ids of the popup, hour picker and theme settings screens, read from the generated R class.
 */
public final class StringResources {
    public static int hourPickerTitle = com.zennetec.mobilesky.R.string.hourPickerTitle;
    public static int hourPickerTitleSuffix = com.zennetec.mobilesky.R.string.hourPickerTitleSuffix;
    public static int loadingMessage = com.zennetec.mobilesky.R.string.loadingMessage;
    public static int popupAnnouncement = com.zennetec.mobilesky.R.string.popupAnnouncement;
    public static int themeError = com.zennetec.mobilesky.R.string.themeError;
    public static int themeSettingsTitle = com.zennetec.mobilesky.R.string.themeSettingsTitle;
}
