package resources;

/**
 * Attribute ids, read from the generated R class.
 */
public final class AttrIds {
    public static int iconViewStyle = com.zennetec.mobilesky.R.attr.iconViewStyle;
}
