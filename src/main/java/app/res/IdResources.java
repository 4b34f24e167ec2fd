/*
 * Pairs one literal resource id with the drawable icon id from R.
 */
package app.res;

public final class IdResources {
    public static int resId2131755008 = 2131755008;
    public static int icon = com.zennetec.mobilesky.R.drawable.icon;
}
