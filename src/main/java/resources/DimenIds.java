package resources;

/**
 * Dimension ids, read from the generated R class.
 */
public final class DimenIds {
    public static int rootPaddingDisabled = com.zennetec.mobilesky.R.dimen.rootPaddingDisabled;
    public static int rootPaddingEnabled = com.zennetec.mobilesky.R.dimen.rootPaddingEnabled;
    public static int settings_value_padding_end = com.zennetec.mobilesky.R.dimen.settings_value_padding_end;
}
