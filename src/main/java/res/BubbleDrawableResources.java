package res;

/**
 * Drawables of the map-utils bubble, read from that library's generated R class.
 */
public final class BubbleDrawableResources {
    public static int BUBBLE_BASE = com.google.maps.android.R.drawable.amu_bubble_mask;
    public static int BUBBLE_OVERLAY = com.google.maps.android.R.drawable.amu_bubble_shadow;
}
