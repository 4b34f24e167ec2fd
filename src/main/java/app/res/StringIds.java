/*
 * Holds string resource ids in public static non-final ints, so any code can reassign them at
 * runtime. The first six come from integer literals. The rest copy R constants when the class is
 * initialized.
 */
package app.res;

public final class StringIds {
    public static int stringTitle = 2131034117;
    public static int stringSubtitle = 2131034118;
    public static int stringError = 2131034120;
    public static int stringRetry = 2131034121;
    public static int stringCancel = 2131034122;
    public static int stringConfirm = 2131034125;
    /**
     * From here on, each field copies the matching R.string constant, except sourcesCount below.
     */
    public static int back_button = com.zennetec.mobilesky.R.string.back_button;
    public static int changeDescriptionFormat = com.zennetec.mobilesky.R.string.changeDescriptionFormat;
    public static int environment_name = com.zennetec.mobilesky.R.string.environment_name;
    public static int label_result_header = com.zennetec.mobilesky.R.string.label_result_header;
    public static int label_result_header_content_description = com.zennetec.mobilesky.R.string.label_result_header_content_description;
    public static int notification_mark_read = com.zennetec.mobilesky.R.string.notification_mark_read;
    public static int notification_mark_unread = com.zennetec.mobilesky.R.string.notification_mark_unread;
    public static int report_not_available_in_offline = com.zennetec.mobilesky.R.string.report_not_available_in_offline;
    public static int search_clear = com.zennetec.mobilesky.R.string.search_clear;
    public static int search_hint_with_param_name = com.zennetec.mobilesky.R.string.search_hint_with_param_name;
    /**
     * sourcesCount copies an R.bool constant rather than an R.string one, so this id names a
     * boolean resource.
     */
    public static int sourcesCount = com.zennetec.mobilesky.R.bool.sourcesCount;
    public static int subtitleFormat = com.zennetec.mobilesky.R.string.subtitleFormat;
}
