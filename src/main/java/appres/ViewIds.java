package appres;

/**
 * View ids, read from the generated R class.
 */
public final class ViewIds {
    public static int content_anchor = com.zennetec.mobilesky.R.id.content_anchor;
}
