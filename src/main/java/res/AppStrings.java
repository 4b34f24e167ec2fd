package res;

/**
 * String ids of the instance management screen, read from the generated R class.
 */
public final class AppStrings {
    public static int please_wait = com.zennetec.mobilesky.R.string.please_wait;
    public static int warning_screen_title = com.zennetec.mobilesky.R.string.warning_screen_title;
}
