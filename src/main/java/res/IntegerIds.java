package res;

/**
 * Integer ids, read from the generated R class.
 */
public final class IntegerIds {
    public static int high_opacity = com.zennetec.mobilesky.R.integer.high_opacity;
}
