/*
 * Exposes Android layout resource ids as static int fields, copied from the generated R class when
 * this class first initializes.
 */
package R2;

/**
 * Layout ids, read from the generated R class.
 */
public final class ResourceIds2 {
    public static int checklist_item = com.zennetec.mobilesky.R.layout.checklist_item;
    public static int filterListFragment = com.zennetec.mobilesky.R.layout.filterListFragment;
    /**
     * The resource name here uses underscores, unlike this field's name.
     */
    public static int resultHeaderItem = com.zennetec.mobilesky.R.layout.result_header_item;
    public static int searchFooterItem = com.zennetec.mobilesky.R.layout.searchFooterItem;
    public static int searchNavigationItem = com.zennetec.mobilesky.R.layout.searchNavigationItem;
    public static int searchScreen = com.zennetec.mobilesky.R.layout.searchScreen;
}
