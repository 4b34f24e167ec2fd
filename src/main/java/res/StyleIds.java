/*
 * Copies style ids from R into static fields set when the class is initialized. None is final, so
 * the fields are read at run time.
 */
package res;

/**
 * Style ids, read from the generated R class.
 */
public final class StyleIds {
    /**
     * Styles come in Dark and Light pairs (accent, header, text and timePicker), and this class
     * holds both without choosing either.
     */
    public static int accentDark = com.zennetec.mobilesky.R.style.accentDark;
    public static int accentLight = com.zennetec.mobilesky.R.style.accentLight;
    public static int headerDark = com.zennetec.mobilesky.R.style.headerDark;
    public static int headerLight = com.zennetec.mobilesky.R.style.headerLight;
    public static int launchTheme = com.zennetec.mobilesky.R.style.launchTheme;
    public static int statusTextStyle = com.zennetec.mobilesky.R.style.statusTextStyle;
    public static int successTextStyle = com.zennetec.mobilesky.R.style.successTextStyle;
    public static int textDark = com.zennetec.mobilesky.R.style.textDark;
    public static int textLight = com.zennetec.mobilesky.R.style.textLight;
    public static int timePickerDark = com.zennetec.mobilesky.R.style.timePickerDark;
    public static int timePickerLight = com.zennetec.mobilesky.R.style.timePickerLight;
}
