/*
 * Holds three compile-time int constants, which callers inline when compiled.
 */
package app.ids;

public class BR {
    public static final int ZERO_VALUE = 0;
    public static final int DEFAULT_LIMIT = 177;

    public static final int MAX_LIMIT = 191;
}
