package app.res;

/**
 * Colour ids, read from the generated R class.
 */
public final class TextColorIds {
    public static int mainTextColor = com.zennetec.mobilesky.R.color.mainTextColor;
    public static int mutedTextColor = com.zennetec.mobilesky.R.color.mutedTextColor;
}
