package app.res;

/**
 * Layout ids of the hour picker dialog, read from the generated R class.
 */
public final class LayoutResources {
    public static int hourPickerDialog = com.zennetec.mobilesky.R.layout.hour_picker_dialog;
}
