/*
 * Holds one integer resource id constant, drawerLayoutStyle, for the drawerlayout package.
 */
package androidx.drawerlayout;

public final class R$attr {
    public static int drawerLayoutStyle = 2130969017;
}
