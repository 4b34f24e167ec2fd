package appres;

/**
 * View ids, read from the generated R class.
 */
public final class LayoutIds {
    public static int footer_button_parameter = com.zennetec.mobilesky.R.id.footer_button_parameter;
    public static int reference_list_single_select_selected_item_view = com.zennetec.mobilesky.R.id.reference_list_single_select_selected_item_view;
}
