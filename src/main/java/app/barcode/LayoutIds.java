package app.barcode;

// Layout resource ids of the barcode module.
public final class LayoutIds {

    /**
     * Must match the generated layout ids.
     */
    public static int LAYOUT_SCANNER = 2131558471;
    public static int LAYOUT_DIALOG = 2131558472;
    public static int LAYOUT_BARCODE_ACTIVITY = LAYOUT_SCANNER;
    public static int LAYOUT_QR_SCANNER_FRAGMENT = LAYOUT_DIALOG;
}
