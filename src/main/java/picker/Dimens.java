package picker;

/**
 * Dimension ids, read from the generated R class.
 */
public final class Dimens {
    public static int day_picker_top_offset = com.zennetec.mobilesky.R.dimen.day_picker_top_offset;
}
