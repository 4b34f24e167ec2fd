package app.res;

/**
 * Resource ids, kept in public non-final static ints: the fade-in and fade-out animations and an attribute.
 */
public final class AttrIds {
    public static int attrPrimary = com.zennetec.mobilesky.R.anim.primary;
    public static int attrSecondary = com.zennetec.mobilesky.R.anim.secondary;
    public static int attrSurface = 2130772018;
}
