/*
 * Collects eighteen string resource ids from the app's R class under camel-case field names. The
 * fields are public, static and non-final, so each holds the id set when the class first loads
 * unless other code assigns it.
 */
package base;

/**
 * String ids, read from the generated R class.
 */
public final class StringRes {
    public static int actionNotSupported = com.zennetec.mobilesky.R.string.actionNotSupported;
    /**
     * The resource key here is chat_channel_name, the only snake-case key in this class, so
     * searching the resources for the field name will not find it.
     */
    public static int chatChannelName = com.zennetec.mobilesky.R.string.chat_channel_name;
    public static int destinationNotFound = com.zennetec.mobilesky.R.string.destinationNotFound;
    public static int dismiss = com.zennetec.mobilesky.R.string.dismiss;
    public static int emailChooserTitle = com.zennetec.mobilesky.R.string.emailChooserTitle;
    public static int genericError = com.zennetec.mobilesky.R.string.genericError;
    public static int impersonationActionBlocked = com.zennetec.mobilesky.R.string.impersonationActionBlocked;
    public static int locationPermissionRationale = com.zennetec.mobilesky.R.string.locationPermissionRationale;
    /**
     * Reads mamBlockedMessage; the field drops the Message suffix, as noAppFound below does.
     */
    public static int mamBlocked = com.zennetec.mobilesky.R.string.mamBlockedMessage;
    public static int noAppFound = com.zennetec.mobilesky.R.string.noAppFoundMessage;
    public static int offlineWarning = com.zennetec.mobilesky.R.string.offlineWarning;
    public static int open = com.zennetec.mobilesky.R.string.open;
    public static int openSettings = com.zennetec.mobilesky.R.string.openSettings;
    public static int parameterLoadFailed = com.zennetec.mobilesky.R.string.parameterLoadFailed;
    public static int reAuthFailed = com.zennetec.mobilesky.R.string.reAuthFailed;
    public static int reAuthUserMismatch = com.zennetec.mobilesky.R.string.reAuthUserMismatch;
    public static int redirectionMissing = com.zennetec.mobilesky.R.string.redirectionMissing;
    public static int viewAlerts = com.zennetec.mobilesky.R.string.viewAlerts;
}
