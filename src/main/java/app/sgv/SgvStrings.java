package app.sgv;

/**
 * Strings of the form cells, read from the generated R class.
 */
public final class SgvStrings {
    public static int ratingSelectAction = com.zennetec.mobilesky.R.string.rating_select_action;
    public static int ratingDeselectAction = com.zennetec.mobilesky.R.string.rating_deselect_action;
    public static int ratingContentDescription = com.zennetec.mobilesky.R.string.rating_content_description;
}
