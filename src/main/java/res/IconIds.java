package res;

/**
 * View ids, read from the generated R class.
 */
public final class IconIds {
    public static int TEXT_VIEW = com.zennetec.mobilesky.R.id.TEXT_VIEW;
}
