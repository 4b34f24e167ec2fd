/*
 * Holds one public static, non-final int set to a literal value.
 */
package app.core2;

public final class ArrayIds {
    public static int arrayA = 2132083037;
}
