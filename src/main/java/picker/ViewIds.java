package picker;

/**
 * View ids, read from the generated R class.
 */
public final class ViewIds {
    public static int mdtp_date_picker_month_select_month_next = com.zennetec.mobilesky.R.id.mdtp_date_picker_month_select_month_next;
    public static int mdtp_date_picker_month_select_month_previous = com.zennetec.mobilesky.R.id.mdtp_date_picker_month_select_month_previous;
}
