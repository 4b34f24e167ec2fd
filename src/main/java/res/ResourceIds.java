/*
 * Copies string and layout ids from R into static fields that are set when the class is first
 * initialized.
 */
package res;

/**
 * Resource ids of several kinds, read from the generated R class.
 */
public final class ResourceIds {
    /**
     * String and layout ids are mixed here. actionFailed, channelTitle, loadFailed and the two
     * offline messages are strings, while launchLayout, progress_list and toolbar_flat_white are
     * layouts to inflate.
     */
    public static int actionFailed = com.zennetec.mobilesky.R.string.actionFailed;
    public static int channelTitle = com.zennetec.mobilesky.R.string.channelTitle;
    public static int launchLayout = com.zennetec.mobilesky.R.layout.launchLayout;
    public static int loadFailed = com.zennetec.mobilesky.R.string.loadFailed;
    public static int offlineActionUnavailable = com.zennetec.mobilesky.R.string.offlineActionUnavailable;
    public static int offlineOpenUnavailable = com.zennetec.mobilesky.R.string.offlineOpenUnavailable;
    public static int progress_list = com.zennetec.mobilesky.R.layout.progress_list;
    public static int toolbar_flat_white = com.zennetec.mobilesky.R.layout.toolbar_flat_white;
}
