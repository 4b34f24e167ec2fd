/*
 * Holds style and theme-attribute ids in public static non-final ints. The last two copy R.attr
 * constants.
 */
package app.res;

public final class StyleIds {
    public static int styleDefault = 2130968576;
    public static int styleDialog = 2130968577;
    public static int styleToolbar = 2130968682;
    public static int bottomSheetDialogTheme = com.zennetec.mobilesky.R.attr.bottomSheetDialogTheme;
    public static int chipFilter = com.zennetec.mobilesky.R.attr.chipFilter;
}
