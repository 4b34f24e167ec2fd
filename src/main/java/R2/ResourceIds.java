package R2;

/**
 * Dimension ids, read from the generated R class.
 */
public final class ResourceIds {
    public static int refreshProgressEnd = com.zennetec.mobilesky.R.dimen.refreshProgressEnd;
    public static int refreshProgressStart = com.zennetec.mobilesky.R.dimen.refreshProgressStart;
    public static int searchItemSpacing = com.zennetec.mobilesky.R.dimen.searchItemSpacing;
}
