/*
 * Holds seven style resource ids as non-final static ints. Because they are not constants, callers
 * read the current values at runtime, and any code may overwrite them.
 */
package app.ids;

public final class StyleResIds {
    public static int primaryStyleRes = 2132017258;
    public static int secondaryStyleRes = 2132017259;
    public static int dialogStyleRes = 2132017262;
    public static int sheetStyleRes = 2132017263;
    public static int cardStyleRes = 2132017264;
    public static int chipStyleRes = 2132017265;
    public static int toolbarStyleRes = 2132017277;
}
