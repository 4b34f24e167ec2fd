package resources;

/**
 * String ids, read from the generated R class.
 */
public final class Strings {
    public static int dialogTitle = com.zennetec.mobilesky.R.string.dialogTitle;
    public static int negativeButton = com.zennetec.mobilesky.R.string.negativeButton;
}
