/*
 * Holds int string resource ids for the barcode screens, each as a public static field that other
 * code reads.
 */
package app.barcode;

// String resource ids of the barcode module.
public final class StringIds {

    /**
     * The fields are not final, so any of them can be reassigned at runtime, and readers see the
     * latest value.
     */
    public static int TITLE_SCAN = 2132017385;
    public static int MESSAGE_SCAN = 2132017386;
    public static int BUTTON_OK = 2132017391;
    public static int BUTTON_CANCEL = 2132017393;
    public static int HINT_TEXT = 2132017394;
    public static int LABEL_FLASH = 2132017396;
    public static int LABEL_CLOSE = 2132017397;
    public static int ERROR_CAMERA = 2132017398;
    public static int ERROR_PERMISSION = 2132017399;
    public static int MESSAGE_EMPTY = 2132017400;
    public static int MESSAGE_RETRY = 2132017401;
    public static int LABEL_DONE = 2132017402;

}
