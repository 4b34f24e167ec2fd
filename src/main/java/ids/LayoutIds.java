package ids;

/**
 * Layout ids, read from the generated R class.
 */
public final class LayoutIds {
    public static int layoutResIdOne = app.ids.LayoutResIds.layoutResIdOne;
    public static int layoutResIdTwo = app.ids.LayoutResIds.layoutResIdTwo;
}
