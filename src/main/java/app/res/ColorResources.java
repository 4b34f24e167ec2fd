/*
 * Exposes one resource id as a plain, non-final static int.
 */
package app.res;

public final class ColorResources {
    public static int resId2131820544 = 2131820544;
}
