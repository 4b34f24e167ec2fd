/*
 * Exposes string resource ids as static int fields, each read by name from the app's generated
 * R.string class when this class initialises.
 */
package R2;

/**
 * String ids, read from the generated R class.
 */
public final class ResourceIds3 {
    /**
     * The fields are not final, so they are not compile-time constants and callers read them from
     * this class at run time.
     */
    public static int action_email = com.zennetec.mobilesky.R.string.action_email;
    public static int action_link = com.zennetec.mobilesky.R.string.action_link;
    public static int action_location = com.zennetec.mobilesky.R.string.action_location;
    public static int action_phone = com.zennetec.mobilesky.R.string.action_phone;
    public static int action_redirection = com.zennetec.mobilesky.R.string.action_redirection;
    public static int clp_chart_error = com.zennetec.mobilesky.R.string.clp_chart_error;
    public static int filterLabel = com.zennetec.mobilesky.R.string.filterLabel;
    public static int noFiltersText = com.zennetec.mobilesky.R.string.noFiltersText;
}
