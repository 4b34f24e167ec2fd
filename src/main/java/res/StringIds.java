/*
 * Copies string ids from R into public static int fields, one for each message used by the
 * accessibility, PIN and fingerprint entry, navigation, scanning, outbox and trace screens. Each
 * field is assigned once, when the class is initialized. None is final, so reads happen at run
 * time and the fields cannot serve as switch labels or annotation values. Field names match their
 * R names, so each field can be traced straight to its resource.
 */
package res;

/**
 * String ids, read from the generated R class.
 */
public final class StringIds {
    public static int accessibility_editing = com.zennetec.mobilesky.R.string.accessibility_editing;
    public static int accessibility_required = com.zennetec.mobilesky.R.string.accessibility_required;
    public static int actionError = com.zennetec.mobilesky.R.string.actionError;
    public static int addWorkNote = com.zennetec.mobilesky.R.string.addWorkNote;
    public static int app_auth_match = com.zennetec.mobilesky.R.string.app_auth_match;
    public static int app_back = com.zennetec.mobilesky.R.string.app_back;
    public static int app_fingerprint_not_recognized = com.zennetec.mobilesky.R.string.app_fingerprint_not_recognized;
    /**
     * Each app_pin_* id is its own resource. The retry hints and the *_key_description strings are
     * separate entries, so editing one text leaves the others unchanged.
     */
    public static int app_pin_change_retry_hint = com.zennetec.mobilesky.R.string.app_pin_change_retry_hint;
    public static int app_pin_create_retry_hint = com.zennetec.mobilesky.R.string.app_pin_create_retry_hint;
    public static int app_pin_create_success = com.zennetec.mobilesky.R.string.app_pin_create_success;
    public static int app_pin_createdInfo = com.zennetec.mobilesky.R.string.app_pin_createdInfo;
    public static int app_pin_invalid_key_description = com.zennetec.mobilesky.R.string.app_pin_invalid_key_description;
    public static int app_pin_invalid_retry = com.zennetec.mobilesky.R.string.app_pin_invalid_retry;
    public static int app_pin_repeat_hint = com.zennetec.mobilesky.R.string.app_pin_repeat_hint;
    public static int app_pin_retry_change_key_description = com.zennetec.mobilesky.R.string.app_pin_retry_change_key_description;
    public static int app_pin_retry_key_description = com.zennetec.mobilesky.R.string.app_pin_retry_key_description;
    public static int app_pin_retry_repeat_key_description = com.zennetec.mobilesky.R.string.app_pin_retry_repeat_key_description;
    public static int back_button_description = com.zennetec.mobilesky.R.string.back_button_description;
    public static int empty_barcode_list_message = com.zennetec.mobilesky.R.string.empty_barcode_list_message;
    /**
     * end_navigation_title_button and start_navigation_title_button are far apart only because the
     * fields are sorted alphabetically, and each must be changed on its own.
     */
    public static int end_navigation_title_button = com.zennetec.mobilesky.R.string.end_navigation_title_button;
    public static int error_try_again_shortly = com.zennetec.mobilesky.R.string.error_try_again_shortly;
    public static int hintEnterComment = com.zennetec.mobilesky.R.string.hintEnterComment;
    public static int hintEnterWorkNote = com.zennetec.mobilesky.R.string.hintEnterWorkNote;
    public static int loading = com.zennetec.mobilesky.R.string.loading;
    public static int multi_scan_ready_message = com.zennetec.mobilesky.R.string.multi_scan_ready_message;
    /**
     * The select_place and selected_place subtitles are two ids whose names differ by one word, so
     * swapping the fields swaps the texts shown.
     */
    public static int navigation_map_bottom_sheet_subtitle_select_place = com.zennetec.mobilesky.R.string.navigation_map_bottom_sheet_subtitle_select_place;
    public static int navigation_map_bottom_sheet_subtitle_selected_place = com.zennetec.mobilesky.R.string.navigation_map_bottom_sheet_subtitle_selected_place;
    public static int no_value = com.zennetec.mobilesky.R.string.no_value;
    /**
     * outboxDescriptionFallback is an ordinary string id, and the code that reads it decides when
     * this text is used as the fallback.
     */
    public static int outboxDescriptionFallback = com.zennetec.mobilesky.R.string.outboxDescriptionFallback;
    public static int params_field_input_hint = com.zennetec.mobilesky.R.string.params_field_input_hint;
    public static int pin_backspace = com.zennetec.mobilesky.R.string.pin_backspace;
    /**
     * sectionTitleFormat and section_title_format are two separate resources with the same words
     * in different case styles. They are not aliases, so changing one string leaves the other
     * unchanged.
     */
    public static int sectionTitleFormat = com.zennetec.mobilesky.R.string.sectionTitleFormat;
    public static int section_title_format = com.zennetec.mobilesky.R.string.section_title_format;
    public static int signatureTitle = com.zennetec.mobilesky.R.string.signatureTitle;
    public static int start_navigation_title_button = com.zennetec.mobilesky.R.string.start_navigation_title_button;
    public static int submit_document_error_server_message = com.zennetec.mobilesky.R.string.submit_document_error_server_message;
    /**
     * The four trace_* labels are separate strings, listed alphabetically rather than in display
     * order.
     */
    public static int trace_footer_label = com.zennetec.mobilesky.R.string.trace_footer_label;
    public static int trace_status_label = com.zennetec.mobilesky.R.string.trace_status_label;
    public static int trace_title_label = com.zennetec.mobilesky.R.string.trace_title_label;
    public static int trace_value_label = com.zennetec.mobilesky.R.string.trace_value_label;
    public static int update = com.zennetec.mobilesky.R.string.update;
}
