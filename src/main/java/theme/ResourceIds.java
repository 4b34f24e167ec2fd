/*
 * Exposes colour resource ids from the app's R class as static int fields, assigned once when the
 * class is initialised.
 */
package theme;

/**
 * Colour ids, read from the generated R class.
 */
public final class ResourceIds {
    /**
     * Each field holds a colour resource id, not a colour value; resolve it through a context or
     * resources before applying it to a view.
     */
    public static int error = com.zennetec.mobilesky.R.color.error;
    public static int excel = com.zennetec.mobilesky.R.color.excel;
    public static int highlightBlue = com.zennetec.mobilesky.R.color.highlightBlue;
    public static int highlightGray = com.zennetec.mobilesky.R.color.highlightGray;
    public static int image = com.zennetec.mobilesky.R.color.image;
    public static int pdf = com.zennetec.mobilesky.R.color.pdf;
    public static int powerPoint = com.zennetec.mobilesky.R.color.powerPoint;
    public static int progressTint = com.zennetec.mobilesky.R.color.progressTint;
    public static int statusText = com.zennetec.mobilesky.R.color.statusText;
    public static int success = com.zennetec.mobilesky.R.color.success;
    public static int video = com.zennetec.mobilesky.R.color.video;
}
