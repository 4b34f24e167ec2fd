// Stand-in for Iconics' colour value (the library is not served here): a colour given as an ARGB int.
package com.mikepenz.iconics;

public final class IconicsColor {
    private final int colorInt;

    private IconicsColor(int colorInt) {
        this.colorInt = colorInt;
    }

    public static IconicsColor colorInt(int colorInt) {
        return new IconicsColor(colorInt);
    }

    public int getColorInt() {
        return colorInt;
    }
}
