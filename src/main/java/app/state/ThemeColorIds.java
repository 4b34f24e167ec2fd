package app.state;

/**
 * Colour ids, read from the generated R class.
 */
public final class ThemeColorIds {
    public static int targetLine = com.zennetec.mobilesky.R.color.targetLine;
}
