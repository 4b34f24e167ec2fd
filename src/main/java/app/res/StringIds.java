package app.res;

/**
 * String resource ids, kept as mutable static ints for lookups.
 */
public final class StringIds {
    public static int stringTitle = 2131034117;
    public static int stringSubtitle = 2131034118;
    public static int stringError = 2131034120;
    public static int stringRetry = 2131034121;
    public static int stringCancel = 2131034122;
    public static int stringConfirm = 2131034125;
}
