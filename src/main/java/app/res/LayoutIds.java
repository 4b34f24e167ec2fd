package app.res;

/**
 * 资源布局Id
 */
public final class LayoutIds {
    /* ---------------------------------填充layout Id的地方---------------------------------*/

    public static int layoutId2131427331 = 2131427331;
    /**
     * These follow the same rules as the view ids: static but not final, read at run time, open to
     * reassignment, and named after their starting number. Keep new names equal to their values.
     */
    public static int layoutId2131427332 = 2131427332;
    public static int layoutId2131427333 = 2131427333;
    public static int layoutId2131427336 = 2131427336;
    public static int layoutId2131427338 = 2131427338;
    public static int layoutId2131427339 = 2131427339;
    public static int layoutId2131427343 = 2131427343;
    public static int layoutId2131427344 = 2131427344;
    public static int layoutId2131427345 = 2131427345;
    public static int layoutId2131427346 = 2131427346;
    public static int layoutId2131427353 = 2131427353;
    public static int layoutId2131427354 = 2131427354;
    public static int layoutId2131427356 = 2131427356;
    public static int layoutId2131427421 = 2131427421;
    public static int layoutId2131427422 = 2131427422;
    public static int layoutId2131427424 = 2131427424;
    public static int layoutId2131427434 = 2131427434;
}
