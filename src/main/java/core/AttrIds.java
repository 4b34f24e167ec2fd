package core;

/**
 * Attribute ids, read from the generated R class.
 */
public final class AttrIds {
    public static int styleToolbar = app.res.StyleIds.styleToolbar;
}
