package app.resources;

/**
 * Theme attributes, read from the generated R class.
 */
public final class Attrs {
    public static int themeOverlay = com.zennetec.mobilesky.R.attr.theme;
    public static int themeStyle = com.zennetec.mobilesky.R.attr.materialThemeOverlay;
}
