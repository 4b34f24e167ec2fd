/*
 * Holds one icon resource id in a non-final static, reassignable at runtime.
 */
package app.ids;

public final class IconResource {
    public static int iconResource = 2131230854;
}
