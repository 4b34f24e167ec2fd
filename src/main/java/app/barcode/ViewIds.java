package app.barcode;

// View resource ids of the barcode module.
public final class ViewIds {

    /**
     * These values must match the generated ids, or views will not be found.
     */
    public static int SCAN_BUTTON = 2131362038;
    public static int FLASH_BUTTON = 2131362136;
    public static int CLOSE_BUTTON = 2131363844;
    public static int TOOLBAR = 2131363983;

}
