/*
 * Holds four public static, non-final int fields set to literal values.
 */
package app.core2;

public final class LayoutIds {
    public static int layoutA = 2131427341;
    public static int layoutB = 2131427429;
    public static int layoutC = 2131427431;
    public static int layoutD = 2131427432;
}
