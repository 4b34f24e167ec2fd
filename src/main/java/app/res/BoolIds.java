package app.res;

/**
 * Boolean ids, read from the generated R class.
 */
public final class BoolIds {
    public static int isTwoSpanLayout = com.zennetec.mobilesky.R.bool.isTwoSpanLayout;
}
