package app;

/**
 * Layout ids, read from the generated R class.
 */
public final class LayoutIds {
    public static int app_docs_favorite_segment_wrapper = com.zennetec.mobilesky.R.layout.app_docs_favorite_segment_wrapper;
}
