/*
 * Holds two public static, non-final int fields set to literal values.
 */
package app.core2;

public final class StyleIds {
    public static int styleA = 2131951647;
    public static int styleB = 2131951648;
}
