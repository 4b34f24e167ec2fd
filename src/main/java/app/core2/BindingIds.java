package app.core2;

/**
 * Variable ids of the data-binding layouts (the BR table): _all is the id that stands for every
 * property, colors and state are the theme variable (id 177, as the other bindings number it), and
 * the rest are distinct ids of their own.
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int backgroundColor = 9;
    public static final int displayTheme = 48;
    public static final int colors = 177;
    public static final int state = colors;
    public static final int tintColor = 183;
    public static final int visible = 193;

    private BindingIds() {
    }
}
