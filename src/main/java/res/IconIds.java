package res;

/**
 * View ids, read from the map-utils library's generated R class.
 */
public final class IconIds {
    public static int TEXT_VIEW = com.google.maps.android.R.id.amu_text;
}
