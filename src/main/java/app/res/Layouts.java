package app.res;

/**
 * Resource ids of several kinds, read from the generated R class.
 */
public final class Layouts {
    public static int lineMarkerView = com.zennetec.mobilesky.R.layout.line_marker_view;
    public static int toolbar_parameter_modal = com.zennetec.mobilesky.R.id.toolbar_parameter_modal;
    public static int toolbar_simple = com.zennetec.mobilesky.R.id.toolbar_simple;
}
