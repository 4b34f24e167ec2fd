/*
 * Holds two layout resource ids as non-final statics that can be reassigned.
 */
package app.ids;

public final class LayoutResIds {
    public static int layoutResIdOne = 2131558459;
    public static int layoutResIdTwo = 2131558460;
}
