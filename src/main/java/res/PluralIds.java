package res;

/**
 * Plural string ids, read from the generated R class.
 */
public final class PluralIds {
    public static int app_auth_left = com.zennetec.mobilesky.R.plurals.app_auth_left;
}
