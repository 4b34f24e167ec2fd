package picker;

/**
 * Layout ids, read from the generated R class.
 */
public final class Layouts {
    public static int month_header_view = com.zennetec.mobilesky.R.layout.month_header_view;
}
