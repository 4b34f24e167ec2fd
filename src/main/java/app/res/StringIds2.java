/*
 * Gathers string and plural resource ids under static fields that code can pass to resource
 * lookups. The first groups are literal ints. The later named fields copy ids from the generated R
 * class at class initialization, each taken from R.string or R.plurals. None of the fields is
 * final, so none is a constant expression: they cannot label switch cases, and any assignment to
 * one changes what every reader sees.
 */
package app.res;

public final class StringIds2 {

    /**
     * Literal values: unlike the aliases below, these do not follow R if the resource numbering
     * changes on a rebuild.
     */
    public static int resId2131886109 = 2131886109;
    public static int resId2131886110 = 2131886110;
    public static int resId2131886111 = 2131886111;
    public static int resId2131886112 = 2131886112;
    public static int resId2131886114 = 2131886114;

    /**
     * This group is numerically lower than the one above; the order in the source carries no
     * meaning.
     */
    public static int resId2131886080 = 2131886080;
    public static int resId2131886081 = 2131886081;
    public static int resId2131886082 = 2131886082;
    public static int resId2131886083 = 2131886083;
    public static int resId2131886084 = 2131886084;
    public static int resId2131886085 = 2131886085;

    /**
     * Each literal field's name repeats its value, so renaming a field never alters the id it
     * holds.
     */
    public static int resId2131886087 = 2131886087;
    public static int resId2131886088 = 2131886088;
    public static int resId2131886089 = 2131886089;
    public static int resId2131886090 = 2131886090;
    public static int resId2131886091 = 2131886091;
    public static int resId2131886092 = 2131886092;

    public static int resId2131886093 = 2131886093;
    public static int resId2131886094 = 2131886094;
    public static int resId2131886095 = 2131886095;
    public static int resId2131886096 = 2131886096;
    public static int resId2131886097 = 2131886097;
    public static int resId2131886098 = 2131886098;

    public static int resId2131886100 = 2131886100;
    public static int resId2131886101 = 2131886101;
    public static int resId2131886102 = 2131886102;
    public static int resId2131886103 = 2131886103;
    public static int resId2131886104 = 2131886104;
    public static int resId2131886105 = 2131886105;

    /**
     * These are the last two literal ids before the R-backed aliases begin.
     */
    public static int resId2131886107 = 2131886107;
    public static int resId2131886108 = 2131886108;
    /**
     * Plural ids like this one go to getQuantityString with a count, which picks the grammatical
     * form. Under English rules, a count of 1 selects the one form and 3 selects the other form.
     */
    public static int alertCount = com.zennetec.mobilesky.R.plurals.alertCount;
    public static int alerts_count = com.zennetec.mobilesky.R.plurals.alerts_count;
    public static int badge_count_description = com.zennetec.mobilesky.R.plurals.badge_count_description;
    public static int close_mam_dialog = com.zennetec.mobilesky.R.plurals.close_mam_dialog;
    public static int error_alerts_count = com.zennetec.mobilesky.R.plurals.error_alerts_count;
    /**
     * A plain string id from R.string, looked up with getString rather than the quantity-aware
     * calls.
     */
    public static int eventFetchReloadLabel = com.zennetec.mobilesky.R.string.eventFetchReloadLabel;
    public static int favorites_add_mobile_success_message = com.zennetec.mobilesky.R.string.favorites_add_mobile_success_message;
    public static int go_to_favorites = com.zennetec.mobilesky.R.plurals.go_to_favorites;
    /**
     * hours, minutes and seconds form a set with no days entry, while the localized and verbose
     * families each run from days to seconds.
     */
    public static int hours = com.zennetec.mobilesky.R.plurals.hours;
    public static int info_alerts_count = com.zennetec.mobilesky.R.plurals.info_alerts_count;
    public static int itemsCountPlural = com.zennetec.mobilesky.R.plurals.itemsCountPlural;
    public static int localizedDays = com.zennetec.mobilesky.R.plurals.localizedDays;
    public static int localizedHours = com.zennetec.mobilesky.R.plurals.localizedHours;
    public static int localizedMinutes = com.zennetec.mobilesky.R.plurals.localizedMinutes;
    public static int localizedSeconds = com.zennetec.mobilesky.R.plurals.localizedSeconds;
    public static int mam_open_denied = com.zennetec.mobilesky.R.plurals.mam_open_denied;
    public static int minutes = com.zennetec.mobilesky.R.plurals.minutes;
    public static int noEventsLabel = com.zennetec.mobilesky.R.string.noEventsLabel;
    public static int notification_count_description = com.zennetec.mobilesky.R.plurals.notification_count_description;
    public static int offlinePendingItems = com.zennetec.mobilesky.R.plurals.offlinePendingItems;
    /**
     * The two reference-list entries differ in active versus inactive state, and their names also
     * differ in letter case, which matters because R field names are case-sensitive.
     */
    public static int reference_list_selected_Segment_inActive = com.zennetec.mobilesky.R.plurals.reference_list_selected_Segment_inActive;
    public static int reference_list_selected_segment_active = com.zennetec.mobilesky.R.plurals.reference_list_selected_segment_active;
    public static int restrictedEventLabel = com.zennetec.mobilesky.R.string.restrictedEventLabel;
    public static int sd_back_title_desc3 = com.zennetec.mobilesky.R.string.sd_back_title_desc3;
    public static int sd_could_not_refresh_web = com.zennetec.mobilesky.R.string.sd_could_not_refresh_web;
    public static int sd_feature_prelogin_accept_risk = com.zennetec.mobilesky.R.string.sd_feature_prelogin_accept_risk;
    /**
     * Most sd_ entries come from R.string, but this one and sd_learn_more come from R.plurals and
     * so need a count.
     */
    public static int sd_feature_prelogin_launch_external_browser = com.zennetec.mobilesky.R.plurals.sd_feature_prelogin_launch_external_browser;
    public static int sd_feature_prelogin_switch_to_external = com.zennetec.mobilesky.R.string.sd_feature_prelogin_switch_to_external;
    public static int sd_generic_logout_message11 = com.zennetec.mobilesky.R.string.sd_generic_logout_message11;
    public static int sd_learn_more = com.zennetec.mobilesky.R.plurals.sd_learn_more;
    public static int sd_loading_progress_desc11 = com.zennetec.mobilesky.R.string.sd_loading_progress_desc11;
    public static int sd_please_try_again = com.zennetec.mobilesky.R.string.sd_please_try_again;
    public static int sd_warning = com.zennetec.mobilesky.R.string.sd_warning;
    public static int seconds = com.zennetec.mobilesky.R.plurals.seconds;
    public static int upload_failed = com.zennetec.mobilesky.R.string.upload_failed;
    public static int upload_success = com.zennetec.mobilesky.R.string.upload_success;
    public static int verboseDays = com.zennetec.mobilesky.R.plurals.verboseDays;
    public static int verboseHours = com.zennetec.mobilesky.R.plurals.verboseHours;
    public static int verboseMinutes = com.zennetec.mobilesky.R.plurals.verboseMinutes;
    public static int verboseSeconds = com.zennetec.mobilesky.R.plurals.verboseSeconds;
    public static int web_file_type_not_supported = com.zennetec.mobilesky.R.string.web_file_type_not_supported;
}
