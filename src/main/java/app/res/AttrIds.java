package app.res;

/**
 * Attribute resource ids, kept in public non-final static ints.
 */
public final class AttrIds {
    public static int attrPrimary = 2130771997;
    public static int attrSecondary = 2130771998;
    public static int attrSurface = 2130772018;
}
