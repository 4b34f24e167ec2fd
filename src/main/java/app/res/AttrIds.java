package app.res;

/**
 * Resource ids, kept in public non-final static ints: the fade-in and fade-out animations and an attribute.
 * The animations' first numbers (0x7f01001d, 0x7f01001e) carry the anim type id 0x01, which Debian's aapt
 * gives only to attr, so they name the resources instead.
 */
public final class AttrIds {
    public static int attrPrimary = com.zennetec.mobilesky.R.anim.primary;
    public static int attrSecondary = com.zennetec.mobilesky.R.anim.secondary;
    public static int attrSurface = 2130772018;
}
