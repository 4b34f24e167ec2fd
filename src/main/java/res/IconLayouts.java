package res;

/**
 * Layout ids of the map-utils icon generator, read from that library's generated R class.
 */
public final class IconLayouts {
    public static int ROTATION_LAYOUT = com.google.maps.android.R.layout.amu_text_bubble;
}
