package app.state;

/**
 * Font ids, read from the generated R class.
 */
public final class FontIds {
    public static int entryLabelFont = com.zennetec.mobilesky.R.font.entryLabelFont;
}
