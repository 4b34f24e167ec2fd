/*
 * Holds three view ids copied from R.id when the class initializes.
 */
package app.ids;

public final class ViewResIds {
    public static int containerResId = R.id.chartContainer;
    public static int buttonResId = R.id.refreshButton;
    public static int toolbarResId = R.id.toolbar;
}
