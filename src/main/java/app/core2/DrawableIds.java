package app.core2;

/**
 * Android drawable resource ids. These must match the generated resource table.
 */
public final class DrawableIds {
    public static int drawableA = 2131230956;
    public static int drawableB = 2131231085;
    public static int drawableC = 2131231223;
    public static int drawableD = 2131231238;
    public static int drawableE = 2131231249;
    public static int drawableF = 2131231297;
    public static int drawableG = 2131231322;
    public static int drawableH = 2131231372;
    public static int drawableI = 2131231541;
}
