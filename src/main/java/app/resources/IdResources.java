package app.resources;

/**
 * View ids, read from the generated R class.
 */
public final class IdResources {
    public static int snackbarAction = com.zennetec.mobilesky.R.id.snackbar_action;
    public static int snackbarText = com.zennetec.mobilesky.R.id.snackbar_text;
}
