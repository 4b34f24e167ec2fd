package app.barcode;

// Drawable resource ids of the barcode module.
public final class DrawableIds {

    /**
     * Resource ids are fixed integers that must match the app's generated resource table.
     */
    public static int ICON = 2131230874;

}
