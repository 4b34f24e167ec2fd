package res;

/**
 * Text appearances of the map-utils icon generator, read from that library's generated R class.
 */
public final class TextStyles {
    public static int VERTICAL = com.google.maps.android.R.style.amu_Bubble_TextAppearance_Light;
    public static int HORIZONTAL = com.google.maps.android.R.style.amu_Bubble_TextAppearance_Dark;
}
