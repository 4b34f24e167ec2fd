/*
 * Holds the integer resource id for the def_drawer_elevation dimension in this package.
 */
package androidx.drawerlayout;

public final class R$dimen {
    public static int def_drawer_elevation = 2131165402; // @dimen/def_drawer_elevation
}
