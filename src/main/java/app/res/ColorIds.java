/*
 * Holds color resource ids in public static ints that are not final, so any code can reassign them
 * at runtime and later readers see the new value. The first group is set from integer literals.
 * The rest copy the R.color constants when the class is initialized.
 */
package app.res;

public final class ColorIds {
    public static int colorPrimary = 2131099676;
    public static int colorSecondary = 2131099732;
    public static int colorSurface = 2131099777;
    public static int colorBackground = 2131099863;
    public static int colorAccent = 2131099864;
    public static int colorDivider = 2131099865;
    public static int colorError = 2131099881;
    public static int colorSuccess = 2131099884;
    public static int colorWarning = 2131099890;
    public static int colorText = 2131099913;
    public static int colorHint = 2131099915;
    public static int colorLink = 2131100344;
    public static int colorOverlay = 2131100345;
    public static int colorBorder = 2131100617;
    public static int colorIcon = 2131100724;
    public static int colorTint = 2131100757;
    public static int colorHighlight = 2131100855;
    public static int colorMuted = 2131100857;
    public static int colorShadow = 2131100864;
    public static int colorBadge = 2131100962;
    public static int colorCard = 2131100970;
    public static int colorNav = 2131100981;
    /**
     * From here on, each field takes its value from the matching R.color constant, read once
     * during class initialization rather than written as a literal.
     */
    public static int accessibleChipColor = com.zennetec.mobilesky.R.color.accessibleChipColor;
    public static int disabled_text = com.zennetec.mobilesky.R.color.disabled_text;
    public static int goldYellow = com.zennetec.mobilesky.R.color.goldYellow;
    public static int neutral_0 = com.zennetec.mobilesky.R.color.neutral_0;
    public static int panel_background = com.zennetec.mobilesky.R.color.panel_background;
}
