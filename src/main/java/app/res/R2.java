/*
 * Collects resource ids from the generated R class under names sorted into nested classes, so
 * callers write R2.ViewIds.barChart or R2.string.delete. Every field is a public static int that
 * is not final, copied from R, or from app.res.ColorIds and app.res.StyleIds, when its class is
 * first initialized. None is a compile-time constant, so none can be a switch case label. The
 * nested classes do not sort strictly by resource kind, and some field names differ from the
 * resource they read.
 */
package app.res;

/**
 * Resource ids grouped by kind, read from the generated R class.
 */
public final class R2 {
    /**
     * The top-level fields mix kinds: these two read R.string, the fields down to title_view read
     * R.id, and vertical_divider reads R.drawable. Each field names its R entry directly, so
     * renaming or removing a resource makes this file fail to compile at every alias of it.
     */
    public static int action_button_content_description = com.zennetec.mobilesky.R.string.action_button_content_description;
    public static int action_button_selected_state = com.zennetec.mobilesky.R.string.action_button_selected_state;
    public static int badge_layout = com.zennetec.mobilesky.R.id.badge_layout;
    public static int button_success = com.zennetec.mobilesky.R.id.button_success;
    public static int button_thumbs_up = com.zennetec.mobilesky.R.id.button_thumbs_up;
    public static int content_divider = com.zennetec.mobilesky.R.id.content_divider;
    public static int divider = com.zennetec.mobilesky.R.id.divider;
    public static int image = com.zennetec.mobilesky.R.id.image;
    public static int item_checkbox = com.zennetec.mobilesky.R.id.item_checkbox;
    public static int photo_header_layout = com.zennetec.mobilesky.R.id.photo_header_layout;
    /**
     * R2.ViewIds.progress_bar reads the same R.id.progress_bar, so the two fields start with one
     * value.
     */
    public static int progress_bar = com.zennetec.mobilesky.R.id.progress_bar;
    public static int progress_container = com.zennetec.mobilesky.R.id.progress_container;
    public static int slider_buttons = com.zennetec.mobilesky.R.id.slider_buttons;
    public static int title_view = com.zennetec.mobilesky.R.id.title_view;
    /**
     * This is a drawable id, not a view id, although it follows the R.id fields; it resolves
     * through a drawable lookup.
     */
    public static int vertical_divider = com.zennetec.mobilesky.R.drawable.vertical_divider;

    /**
     * Inside R2 the simple name ColorIds means this nested class, so its fields name the top-level
     * class in full as app.res.ColorIds. Reading any field here first initializes that class.
     */
    public static final class ColorIds {
        /**
         * The value is copied once, when this nested class initializes, and a later assignment to
         * app.res.ColorIds.colorHint does not reach this field.
         */
        public static int colorHint = app.res.ColorIds.colorHint;
        public static int colorPrimary = app.res.ColorIds.colorPrimary;
        public static int colorSecondary = app.res.ColorIds.colorSecondary;
        public static int colorSurface = app.res.ColorIds.colorSurface;
        public static int colorText = app.res.ColorIds.colorText;
    }

    /**
     * Inside R2 the name DrawableIds means this class, which holds only chevronDefault. The
     * top-level app.res.DrawableIds, with ic_menu_back, ic_search and sectionDivider, has to be
     * written in full here.
     */
    public static final class DrawableIds {
        public static int chevronDefault = com.zennetec.mobilesky.R.drawable.chevronDefault;
    }

    /**
     * Holds both layout ids (R.layout) and view ids (R.id) despite its name. Only the R.layout
     * fields name layouts for LayoutInflater; chart_category_filter, header_layout_visualization,
     * homepage_header_collapse, item_input_action, item_input_action_icon, layout_edit_title,
     * layout_new_update_message, parameter_barcode_multi_bottom_sheet and toolbarSimple name
     * views.
     */
    public static final class LayoutIds {
        public static int action_panel = com.zennetec.mobilesky.R.layout.action_panel;
        public static int base_container = com.zennetec.mobilesky.R.layout.base_container;
        public static int chart_category_filter = com.zennetec.mobilesky.R.id.chart_category_filter;
        public static int debug_drawer_trace_title_label_value_layout = com.zennetec.mobilesky.R.layout.debug_drawer_trace_title_label_value_layout;
        public static int empty_search_result = com.zennetec.mobilesky.R.layout.empty_search_result;
        public static int environment_header = com.zennetec.mobilesky.R.layout.environment_header;
        /**
         * ResourceIds2.footer_button reads the same R.layout.footer_button, so either field gives
         * the same layout.
         */
        public static int footer_button = com.zennetec.mobilesky.R.layout.footer_button;
        /** The barcode scan screen (FragmentHostBinding3, BarcodeScanFragment). */
        public static int fragment_host = com.zennetec.mobilesky.R.layout.parameter_barcode_modal;
        public static int fragment_map = com.zennetec.mobilesky.R.layout.fragment_map;
        public static int header_layout_pa_score = com.zennetec.mobilesky.R.layout.header_layout_pa_score;
        public static int header_layout_time_series = com.zennetec.mobilesky.R.layout.header_layout_time_series;
        public static int header_layout_visualization = com.zennetec.mobilesky.R.id.header_layout_visualization;
        public static int homepage_header_collapse = com.zennetec.mobilesky.R.id.homepage_header_collapse;
        public static int include_generic_list_dialog_toolbar = com.zennetec.mobilesky.R.layout.include_generic_list_dialog_toolbar;
        public static int item_input_action = com.zennetec.mobilesky.R.id.item_input_action;
        public static int item_input_action_icon = com.zennetec.mobilesky.R.id.item_input_action_icon;
        public static int layout_edit_title = com.zennetec.mobilesky.R.id.layout_edit_title;
        public static int layout_new_update_message = com.zennetec.mobilesky.R.id.layout_new_update_message;
        public static int main_screen = com.zennetec.mobilesky.R.layout.main_screen;
        public static int parameter_barcode_multi_bottom_sheet = com.zennetec.mobilesky.R.id.parameter_barcode_multi_bottom_sheet;
        public static int pieChartCard = com.zennetec.mobilesky.R.layout.pieChartCard;
        public static int reportInput = com.zennetec.mobilesky.R.layout.reportInput;
        /**
         * toolbarSimple is the view id R.id.toolbarSimple, while toolbar_simple below is the
         * layout R.layout.toolbar_simple. Layouts.toolbar_simple in this package is a third value,
         * the view id R.id.toolbar_simple.
         */
        public static int toolbarSimple = com.zennetec.mobilesky.R.id.toolbarSimple;
        public static int toolbar_simple = com.zennetec.mobilesky.R.layout.toolbar_simple;
    }

    /**
     * Every field reads R.dimen, so each is a dimension resource id to resolve with getDimension
     * or getDimensionPixelSize. The dash offsets and dash widths each come in Small, Medium and
     * Large variants.
     */
    public static final class ResourceIds {
        public static int axisLabelTextSize = com.zennetec.mobilesky.R.dimen.axisLabelTextSize;
        public static int dashOffsetLarge = com.zennetec.mobilesky.R.dimen.dashOffsetLarge;
        public static int dashOffsetMedium = com.zennetec.mobilesky.R.dimen.dashOffsetMedium;
        public static int dashOffsetSmall = com.zennetec.mobilesky.R.dimen.dashOffsetSmall;
        public static int dashWidthLarge = com.zennetec.mobilesky.R.dimen.dashWidthLarge;
        public static int dashWidthMedium = com.zennetec.mobilesky.R.dimen.dashWidthMedium;
        public static int dashWidthSmall = com.zennetec.mobilesky.R.dimen.dashWidthSmall;
        public static int destinationPeekPadding = com.zennetec.mobilesky.R.dimen.destinationPeekPadding;
        public static int headerHeightCollapsed = com.zennetec.mobilesky.R.dimen.headerHeightCollapsed;
        public static int headerHeightExpandable = com.zennetec.mobilesky.R.dimen.headerHeightExpandable;
        public static int headerSpacing = com.zennetec.mobilesky.R.dimen.headerSpacing;
        public static int legendEntrySpace = com.zennetec.mobilesky.R.dimen.legendEntrySpace;
        public static int legendFormSize = com.zennetec.mobilesky.R.dimen.legendFormSize;
        public static int legendTextSize = com.zennetec.mobilesky.R.dimen.legendTextSize;
        public static int routePeekPadding = com.zennetec.mobilesky.R.dimen.routePeekPadding;
        public static int x_axis_label_padding = com.zennetec.mobilesky.R.dimen.x_axis_label_padding;
        public static int yAxisTitleBoxSize = com.zennetec.mobilesky.R.dimen.yAxisTitleBoxSize;
        public static int yAxisTitleTopOffset = com.zennetec.mobilesky.R.dimen.yAxisTitleTopOffset;
    }

    /**
     * Holds layout ids, except row_push_notification_content, which reads R.id and so names a view
     * inside a layout rather than a layout to inflate.
     */
    public static final class ResourceIds2 {
        public static int activity_appsee_toolbar = com.zennetec.mobilesky.R.layout.activity_appsee_toolbar;
        public static int attachment_item_2 = com.zennetec.mobilesky.R.layout.attachment_item_2;
        public static int attachment_item_3 = com.zennetec.mobilesky.R.layout.attachment_item_3;
        public static int attachment_item_4 = com.zennetec.mobilesky.R.layout.attachment_item_4;
        public static int bannerListLayout = com.zennetec.mobilesky.R.layout.bannerListLayout;
        public static int download_file_card = com.zennetec.mobilesky.R.layout.download_file_card;
        public static int footer_button = com.zennetec.mobilesky.R.layout.footer_button;
        public static int itemRowLayout = com.zennetec.mobilesky.R.layout.itemRowLayout;
        public static int layoutLanguagePreferences = com.zennetec.mobilesky.R.layout.layoutLanguagePreferences;
        public static int layoutRecycler = com.zennetec.mobilesky.R.layout.layoutRecycler;
        public static int layoutSortOption = com.zennetec.mobilesky.R.layout.layoutSortOption;
        public static int pieChartLayout = com.zennetec.mobilesky.R.layout.pieChartLayout;
        /**
         * These two field names differ from their resources: radio_option reads
         * R.layout.reference_radio_option, and screen_header reads
         * R.layout.search_autocomplete_header. Search R by the resource name, not by the field
         * name.
         */
        public static int radio_option = com.zennetec.mobilesky.R.layout.reference_radio_option;
        public static int row_push_notification_content = com.zennetec.mobilesky.R.id.row_push_notification_content;
        public static int screen_header = com.zennetec.mobilesky.R.layout.search_autocomplete_header;
        public static int settingsRow = com.zennetec.mobilesky.R.layout.settingsRow;
        public static int signatureFormLayout = com.zennetec.mobilesky.R.layout.signatureFormLayout;
        public static int workflow_step_item = com.zennetec.mobilesky.R.layout.workflow_step_item;
    }

    /**
     * Every field reads R.string, so each resolves through getString or a TextView's setText(int).
     */
    public static final class ResourceIds3 {
        public static int autoDismissDurationText = com.zennetec.mobilesky.R.string.autoDismissDurationText;
        public static int change_display_name = com.zennetec.mobilesky.R.string.change_display_name;
        public static int change_language = com.zennetec.mobilesky.R.string.change_language;
        public static int debug_trace = com.zennetec.mobilesky.R.string.debug_trace;
        public static int debug_trace_execution_time = com.zennetec.mobilesky.R.string.debug_trace_execution_time;
        public static int debug_trace_execution_time_format = com.zennetec.mobilesky.R.string.debug_trace_execution_time_format;
        public static int debug_trace_hierarchy = com.zennetec.mobilesky.R.string.debug_trace_hierarchy;
        public static int debug_trace_title = com.zennetec.mobilesky.R.string.debug_trace_title;
        public static int display_language = com.zennetec.mobilesky.R.string.display_language;
        public static int hiddenAfterTimeText = com.zennetec.mobilesky.R.string.hiddenAfterTimeText;
        public static int mark_as_read = com.zennetec.mobilesky.R.string.mark_as_read;
        public static int mark_as_unread = com.zennetec.mobilesky.R.string.mark_as_unread;
        public static int messageText = com.zennetec.mobilesky.R.string.messageText;
        public static int resId2132018099 = com.zennetec.mobilesky.R.string.resId2132018099;
        public static int resId2132018863 = com.zennetec.mobilesky.R.string.resId2132018863;
        public static int resId2132019096 = com.zennetec.mobilesky.R.string.resId2132019096;
        public static int settings_language = com.zennetec.mobilesky.R.string.settings_language;
        public static int string_index_label = com.zennetec.mobilesky.R.string.string_index_label;
        public static int string_index_label_status = com.zennetec.mobilesky.R.string.string_index_label_status;
        public static int summaryTempBanner = com.zennetec.mobilesky.R.string.summaryTempBanner;
        public static int tapHere = com.zennetec.mobilesky.R.string.tapHere;
        public static int tempBannerLabel = com.zennetec.mobilesky.R.string.tempBannerLabel;
        public static int temporaryBannerSettingsTitle = com.zennetec.mobilesky.R.string.temporaryBannerSettingsTitle;
    }

    /**
     * Mixes string ids and drawable ids. chart_pattern_dark, chart_pattern_light and the pattern_
     * fields read R.string, while default_thumbnail, imagePlaceholder, offline_drawable,
     * round_background and videoPlaceholder read R.drawable.
     */
    public static final class ResourceIdsExtra {
        public static int chart_pattern_dark = com.zennetec.mobilesky.R.string.chart_pattern_dark;
        public static int chart_pattern_light = com.zennetec.mobilesky.R.string.chart_pattern_light;
        public static int default_thumbnail = com.zennetec.mobilesky.R.drawable.default_thumbnail;
        public static int imagePlaceholder = com.zennetec.mobilesky.R.drawable.imagePlaceholder;
        public static int offline_drawable = com.zennetec.mobilesky.R.drawable.offline_drawable;
        /**
         * The numbered fields are declared in text order, so _10 follows _1 and comes before _2.
         * Declaration order does not match the number, and nothing here gathers the fields into an
         * array by index.
         */
        public static int pattern_dark_1 = com.zennetec.mobilesky.R.string.pattern_dark_1;
        public static int pattern_dark_10 = com.zennetec.mobilesky.R.string.pattern_dark_10;
        public static int pattern_dark_2 = com.zennetec.mobilesky.R.string.pattern_dark_2;
        public static int pattern_dark_3 = com.zennetec.mobilesky.R.string.pattern_dark_3;
        public static int pattern_dark_4 = com.zennetec.mobilesky.R.string.pattern_dark_4;
        public static int pattern_dark_5 = com.zennetec.mobilesky.R.string.pattern_dark_5;
        public static int pattern_dark_6 = com.zennetec.mobilesky.R.string.pattern_dark_6;
        public static int pattern_dark_7 = com.zennetec.mobilesky.R.string.pattern_dark_7;
        public static int pattern_dark_8 = com.zennetec.mobilesky.R.string.pattern_dark_8;
        public static int pattern_dark_9 = com.zennetec.mobilesky.R.string.pattern_dark_9;
        /**
         * Each of the four families runs from 1 to 10: pattern_dark, pattern_filter_dark,
         * pattern_filter_light and pattern_light, forty string ids in all.
         */
        public static int pattern_filter_dark_1 = com.zennetec.mobilesky.R.string.pattern_filter_dark_1;
        public static int pattern_filter_dark_10 = com.zennetec.mobilesky.R.string.pattern_filter_dark_10;
        public static int pattern_filter_dark_2 = com.zennetec.mobilesky.R.string.pattern_filter_dark_2;
        public static int pattern_filter_dark_3 = com.zennetec.mobilesky.R.string.pattern_filter_dark_3;
        public static int pattern_filter_dark_4 = com.zennetec.mobilesky.R.string.pattern_filter_dark_4;
        public static int pattern_filter_dark_5 = com.zennetec.mobilesky.R.string.pattern_filter_dark_5;
        public static int pattern_filter_dark_6 = com.zennetec.mobilesky.R.string.pattern_filter_dark_6;
        public static int pattern_filter_dark_7 = com.zennetec.mobilesky.R.string.pattern_filter_dark_7;
        public static int pattern_filter_dark_8 = com.zennetec.mobilesky.R.string.pattern_filter_dark_8;
        public static int pattern_filter_dark_9 = com.zennetec.mobilesky.R.string.pattern_filter_dark_9;
        public static int pattern_filter_light_1 = com.zennetec.mobilesky.R.string.pattern_filter_light_1;
        public static int pattern_filter_light_10 = com.zennetec.mobilesky.R.string.pattern_filter_light_10;
        public static int pattern_filter_light_2 = com.zennetec.mobilesky.R.string.pattern_filter_light_2;
        public static int pattern_filter_light_3 = com.zennetec.mobilesky.R.string.pattern_filter_light_3;
        public static int pattern_filter_light_4 = com.zennetec.mobilesky.R.string.pattern_filter_light_4;
        public static int pattern_filter_light_5 = com.zennetec.mobilesky.R.string.pattern_filter_light_5;
        public static int pattern_filter_light_6 = com.zennetec.mobilesky.R.string.pattern_filter_light_6;
        public static int pattern_filter_light_7 = com.zennetec.mobilesky.R.string.pattern_filter_light_7;
        public static int pattern_filter_light_8 = com.zennetec.mobilesky.R.string.pattern_filter_light_8;
        public static int pattern_filter_light_9 = com.zennetec.mobilesky.R.string.pattern_filter_light_9;
        public static int pattern_light_1 = com.zennetec.mobilesky.R.string.pattern_light_1;
        public static int pattern_light_10 = com.zennetec.mobilesky.R.string.pattern_light_10;
        public static int pattern_light_2 = com.zennetec.mobilesky.R.string.pattern_light_2;
        public static int pattern_light_3 = com.zennetec.mobilesky.R.string.pattern_light_3;
        public static int pattern_light_4 = com.zennetec.mobilesky.R.string.pattern_light_4;
        public static int pattern_light_5 = com.zennetec.mobilesky.R.string.pattern_light_5;
        public static int pattern_light_6 = com.zennetec.mobilesky.R.string.pattern_light_6;
        public static int pattern_light_7 = com.zennetec.mobilesky.R.string.pattern_light_7;
        public static int pattern_light_8 = com.zennetec.mobilesky.R.string.pattern_light_8;
        public static int pattern_light_9 = com.zennetec.mobilesky.R.string.pattern_light_9;
        public static int round_background = com.zennetec.mobilesky.R.drawable.round_background;
        public static int videoPlaceholder = com.zennetec.mobilesky.R.drawable.videoPlaceholder;
    }

    public static final class StringIds {
        public static int settingsDontLockLabel = com.zennetec.mobilesky.R.string.settingsDontLockLabel;
        public static int settingsPinLabel = com.zennetec.mobilesky.R.string.settingsPinLabel;
    }

    /**
     * alerts_count reads R.plurals, so it resolves through getQuantityString with a count rather
     * than through getString; the two StringIds fields above are plain R.string ids.
     */
    public static final class StringIds2 {
        public static int alerts_count = com.zennetec.mobilesky.R.plurals.alerts_count;
    }

    public static final class Strings {
        public static int default_input_label = com.zennetec.mobilesky.R.string.default_input_label;
    }

    /**
     * Copies from the top-level app.res.StyleIds, named in full because inside R2 the simple name
     * StyleIds means this nested class.
     */
    public static final class StyleIds {
        public static int styleDefault = app.res.StyleIds.styleDefault;
    }

    /**
     * Every field reads R.id, so each finds a view in an inflated layout. Most field names match
     * the id they read; the exceptions are contentFrame, fragmentContainer and fragment_container.
     */
    public static final class ViewIds {
        public static int attachmentHeader = com.zennetec.mobilesky.R.id.attachmentHeader;
        public static int attachmentProgress = com.zennetec.mobilesky.R.id.attachmentProgress;
        public static int attachmentSpacer = com.zennetec.mobilesky.R.id.attachmentSpacer;
        public static int badge_card = com.zennetec.mobilesky.R.id.badge_card;
        public static int badge_image = com.zennetec.mobilesky.R.id.badge_image;
        public static int barChart = com.zennetec.mobilesky.R.id.barChart;
        public static int body_layout = com.zennetec.mobilesky.R.id.body_layout;
        public static int bottomDivider = com.zennetec.mobilesky.R.id.bottomDivider;
        /**
         * This button is a view id; R2.string.button below is a string id with the same name, so
         * the enclosing class decides which one a reference gets.
         */
        public static int button = com.zennetec.mobilesky.R.id.button;
        public static int buttonBar = com.zennetec.mobilesky.R.id.buttonBar;
        public static int caption = com.zennetec.mobilesky.R.id.caption;
        public static int cardView = com.zennetec.mobilesky.R.id.cardView;
        public static int card_view = com.zennetec.mobilesky.R.id.card_view;
        public static int cell_content_layout = com.zennetec.mobilesky.R.id.cell_content_layout;
        public static int chartCard = com.zennetec.mobilesky.R.id.chartCard;
        public static int chartOverlay = com.zennetec.mobilesky.R.id.chartOverlay;
        public static int chartRecycler = com.zennetec.mobilesky.R.id.chartRecycler;
        public static int chartSubtitle = com.zennetec.mobilesky.R.id.chartSubtitle;
        public static int chart_container = com.zennetec.mobilesky.R.id.chart_container;
        public static int chart_content = com.zennetec.mobilesky.R.id.chart_content;
        public static int chevron_image = com.zennetec.mobilesky.R.id.chevron_image;
        public static int close_image = com.zennetec.mobilesky.R.id.close_image;
        public static int cloudContent = com.zennetec.mobilesky.R.id.cloudContent;
        public static int cloudImage = com.zennetec.mobilesky.R.id.cloudImage;
        public static int cloudMessage = com.zennetec.mobilesky.R.id.cloudMessage;
        public static int cloud_view = com.zennetec.mobilesky.R.id.cloud_view;
        public static int containerFrame = com.zennetec.mobilesky.R.id.containerFrame;
        public static int contentContainer = com.zennetec.mobilesky.R.id.contentContainer;
        /**
         * contentFrame reads R.id.fragmentContainer, while the field named fragmentContainer reads
         * R.id.fragment_container. The two point at different views, so match by the R name when
         * changing either one.
         */
        public static int contentFrame = com.zennetec.mobilesky.R.id.fragmentContainer;
        public static int content_layout = com.zennetec.mobilesky.R.id.content_layout;
        public static int coordinator_layout = com.zennetec.mobilesky.R.id.coordinator_layout;
        public static int credentials_input = com.zennetec.mobilesky.R.id.credentials_input;
        public static int credentials_input_layout = com.zennetec.mobilesky.R.id.credentials_input_layout;
        public static int credentials_title = com.zennetec.mobilesky.R.id.credentials_title;
        public static int detailDivider = com.zennetec.mobilesky.R.id.detailDivider;
        public static int detailRecycler = com.zennetec.mobilesky.R.id.detailRecycler;
        public static int detailTitle = com.zennetec.mobilesky.R.id.detailTitle;
        public static int details_layout = com.zennetec.mobilesky.R.id.details_layout;
        public static int dialog_content = com.zennetec.mobilesky.R.id.dialog_content;
        public static int dialog_message = com.zennetec.mobilesky.R.id.dialog_message;
        public static int dialog_progress = com.zennetec.mobilesky.R.id.dialog_progress;
        public static int dialog_title = com.zennetec.mobilesky.R.id.dialog_title;
        public static int divider_barrier = com.zennetec.mobilesky.R.id.divider_barrier;
        public static int element_end_card = com.zennetec.mobilesky.R.id.element_end_card;
        public static int element_icon = com.zennetec.mobilesky.R.id.element_icon;
        public static int element_image = com.zennetec.mobilesky.R.id.element_image;
        public static int element_layout = com.zennetec.mobilesky.R.id.element_layout;
        public static int element_start_card = com.zennetec.mobilesky.R.id.element_start_card;
        public static int end_icon = com.zennetec.mobilesky.R.id.end_icon;
        public static int fab = com.zennetec.mobilesky.R.id.fab;
        public static int fileView = com.zennetec.mobilesky.R.id.fileView;
        public static int firstCard = com.zennetec.mobilesky.R.id.firstCard;
        /**
         * firstRow, secondRow and thirdRow each have three cell ids, nine cells in all, while
         * lastRow has no cell fields.
         */
        public static int firstRow = com.zennetec.mobilesky.R.id.firstRow;
        public static int firstRowCell1 = com.zennetec.mobilesky.R.id.firstRowCell1;
        public static int firstRowCell2 = com.zennetec.mobilesky.R.id.firstRowCell2;
        public static int firstRowCell3 = com.zennetec.mobilesky.R.id.firstRowCell3;
        public static int footer = com.zennetec.mobilesky.R.id.footer;
        public static int footer_label = com.zennetec.mobilesky.R.id.footer_label;
        /**
         * This is the underscored R.id.fragment_container, not the camel-case id held by
         * contentFrame above.
         */
        public static int fragmentContainer = com.zennetec.mobilesky.R.id.fragment_container;
        /** The barcode section's scanner container (banner_layout), where SectionBarcodeViewHolder adds the scanner. */
        public static int fragment_container = com.zennetec.mobilesky.R.id.barcodeContainer;
        public static int frameIcon = com.zennetec.mobilesky.R.id.frameIcon;
        public static int frameIconBackground = com.zennetec.mobilesky.R.id.frameIconBackground;
        public static int header = com.zennetec.mobilesky.R.id.header;
        public static int headerContainer = com.zennetec.mobilesky.R.id.headerContainer;
        public static int headerImage = com.zennetec.mobilesky.R.id.headerImage;
        public static int headerTextLayout = com.zennetec.mobilesky.R.id.headerTextLayout;
        public static int header_layout = com.zennetec.mobilesky.R.id.header_layout;
        public static int icon = com.zennetec.mobilesky.R.id.icon;
        public static int icon_card = com.zennetec.mobilesky.R.id.icon_card;
        public static int icon_image = com.zennetec.mobilesky.R.id.icon_image;
        public static int icon_row = com.zennetec.mobilesky.R.id.icon_row;
        public static int image_view = com.zennetec.mobilesky.R.id.image_view;
        public static int innerCoordinator = com.zennetec.mobilesky.R.id.innerCoordinator;
        public static int innerLayout = com.zennetec.mobilesky.R.id.innerLayout;
        public static int input_actions_layout = com.zennetec.mobilesky.R.id.input_actions_layout;
        public static int input_content_layout = com.zennetec.mobilesky.R.id.input_content_layout;
        public static int itemImage = com.zennetec.mobilesky.R.id.itemImage;
        public static int itemList = com.zennetec.mobilesky.R.id.itemList;
        public static int items_list = com.zennetec.mobilesky.R.id.items_list;
        public static int lastRow = com.zennetec.mobilesky.R.id.lastRow;
        public static int left_layout = com.zennetec.mobilesky.R.id.left_layout;
        public static int linear_layout = com.zennetec.mobilesky.R.id.linear_layout;
        public static int list_container = com.zennetec.mobilesky.R.id.list_container;
        public static int map_info_layout = com.zennetec.mobilesky.R.id.map_info_layout;
        public static int map_overlay = com.zennetec.mobilesky.R.id.map_overlay;
        public static int map_subtitle = com.zennetec.mobilesky.R.id.map_subtitle;
        public static int map_title = com.zennetec.mobilesky.R.id.map_title;
        public static int map_view = com.zennetec.mobilesky.R.id.map_view;
        public static int navigationContent = com.zennetec.mobilesky.R.id.navigationContent;
        public static int offlineCloud = com.zennetec.mobilesky.R.id.offlineCloud;
        public static int offline_cloud_view = com.zennetec.mobilesky.R.id.offline_cloud_view;
        public static int offline_indicator = com.zennetec.mobilesky.R.id.offline_indicator;
        public static int overlay_frame = com.zennetec.mobilesky.R.id.overlay_frame;
        public static int params_list = com.zennetec.mobilesky.R.id.params_list;
        public static int pickerLayout = com.zennetec.mobilesky.R.id.pickerLayout;
        public static int pinGuideline = com.zennetec.mobilesky.R.id.pinGuideline;
        public static int progress_bar = com.zennetec.mobilesky.R.id.progress_bar;
        public static int rangeSeekBar = com.zennetec.mobilesky.R.id.rangeSeekBar;
        /**
         * Ids.recycler_view in this package reads the same R.id.recycler_view.
         */
        public static int recycler_view = com.zennetec.mobilesky.R.id.recycler_view;
        public static int relative_layout = com.zennetec.mobilesky.R.id.relative_layout;
        public static int right_layout = com.zennetec.mobilesky.R.id.right_layout;
        public static int rowIcon = com.zennetec.mobilesky.R.id.rowIcon;
        public static int rowText = com.zennetec.mobilesky.R.id.rowText;
        public static int scoreCaption = com.zennetec.mobilesky.R.id.scoreCaption;
        public static int scoreTitle = com.zennetec.mobilesky.R.id.scoreTitle;
        public static int secondCard = com.zennetec.mobilesky.R.id.secondCard;
        public static int secondRow = com.zennetec.mobilesky.R.id.secondRow;
        public static int secondRowCell1 = com.zennetec.mobilesky.R.id.secondRowCell1;
        public static int secondRowCell2 = com.zennetec.mobilesky.R.id.secondRowCell2;
        public static int secondRowCell3 = com.zennetec.mobilesky.R.id.secondRowCell3;
        public static int separator_view = com.zennetec.mobilesky.R.id.separator_view;
        public static int signature_image = com.zennetec.mobilesky.R.id.signature_image;
        public static int signature_layout = com.zennetec.mobilesky.R.id.signature_layout;
        public static int signature_view = com.zennetec.mobilesky.R.id.signature_view;
        public static int sliderContainer = com.zennetec.mobilesky.R.id.sliderContainer;
        public static int spacer = com.zennetec.mobilesky.R.id.spacer;
        public static int summaryCard = com.zennetec.mobilesky.R.id.summaryCard;
        public static int summaryCardContent = com.zennetec.mobilesky.R.id.summaryCardContent;
        public static int summaryCardText = com.zennetec.mobilesky.R.id.summaryCardText;
        public static int summaryLabel = com.zennetec.mobilesky.R.id.summaryLabel;
        public static int swipeActionsLayout = com.zennetec.mobilesky.R.id.swipeActionsLayout;
        public static int swipeBackgroundView = com.zennetec.mobilesky.R.id.swipeBackgroundView;
        public static int swipeContentLayout = com.zennetec.mobilesky.R.id.swipeContentLayout;
        public static int text_view = com.zennetec.mobilesky.R.id.text_view;
        public static int thirdRow = com.zennetec.mobilesky.R.id.thirdRow;
        public static int thirdRowCell1 = com.zennetec.mobilesky.R.id.thirdRowCell1;
        public static int thirdRowCell2 = com.zennetec.mobilesky.R.id.thirdRowCell2;
        public static int thirdRowCell3 = com.zennetec.mobilesky.R.id.thirdRowCell3;
        public static int titleIcon = com.zennetec.mobilesky.R.id.titleIcon;
        public static int title_label = com.zennetec.mobilesky.R.id.title_label;
        public static int title_text = com.zennetec.mobilesky.R.id.title_text;
        public static int toolbarLayout = com.zennetec.mobilesky.R.id.toolbarLayout;
        public static int trace_list = com.zennetec.mobilesky.R.id.trace_list;
    }

    /**
     * The lower-case nested classes (dimen, drawable, id, layout, string) copy R's own nested
     * class names, so R2.id.deleteId reads like R.id.deleteId. Each of them holds only the kind
     * its name says.
     */
    public static final class dimen {
        public static int chart_card_corner_radius = com.zennetec.mobilesky.R.dimen.chart_card_corner_radius;
        public static int chart_card_spacing = com.zennetec.mobilesky.R.dimen.chart_card_spacing;
        public static int chart_card_width = com.zennetec.mobilesky.R.dimen.chart_card_width;
        public static int chart_header_card_width = com.zennetec.mobilesky.R.dimen.chart_header_card_width;
    }

    public static final class drawable {
        public static int ic_annotation_pencil = com.zennetec.mobilesky.R.drawable.ic_annotation_pencil;
        public static int ic_annotation_text = com.zennetec.mobilesky.R.drawable.ic_annotation_text;
    }

    public static final class id {
        public static int content_view = com.zennetec.mobilesky.R.id.content_view;
        /**
         * deleteId, markReadId and markUnreadId are R.id values; the matching labels are
         * string.delete, string.markRead and string.markUnread below.
         */
        public static int deleteId = com.zennetec.mobilesky.R.id.deleteId;
        public static int markReadId = com.zennetec.mobilesky.R.id.markReadId;
        public static int markUnreadId = com.zennetec.mobilesky.R.id.markUnreadId;
    }

    public static final class layout {
        public static int base_layout = com.zennetec.mobilesky.R.layout.base_layout;
        public static int swipe_section_layout = com.zennetec.mobilesky.R.layout.swipe_section_layout;
    }

    public static final class string {
        public static int a11y_button_role = com.zennetec.mobilesky.R.string.a11y_button_role;
        public static int button = com.zennetec.mobilesky.R.string.button;
        public static int critical = com.zennetec.mobilesky.R.string.critical;
        public static int delete = com.zennetec.mobilesky.R.string.delete;
        public static int form_item_at_string = com.zennetec.mobilesky.R.string.form_item_at_string;
        public static int image_annotation_toolbar_pencil_content_description = com.zennetec.mobilesky.R.string.image_annotation_toolbar_pencil_content_description;
        public static int image_annotation_toolbar_text_content_description = com.zennetec.mobilesky.R.string.image_annotation_toolbar_text_content_description;
        public static int markRead = com.zennetec.mobilesky.R.string.markRead;
        public static int markUnread = com.zennetec.mobilesky.R.string.markUnread;
        /**
         * The six parameter_dialog strings come in integer and value variants of above_minimum,
         * must_be_less_than and out_of_range, three of each.
         */
        public static int parameter_dialog_integer_above_minimum = com.zennetec.mobilesky.R.string.parameter_dialog_integer_above_minimum;
        public static int parameter_dialog_integer_must_be_less_than = com.zennetec.mobilesky.R.string.parameter_dialog_integer_must_be_less_than;
        public static int parameter_dialog_integer_out_of_range = com.zennetec.mobilesky.R.string.parameter_dialog_integer_out_of_range;
        public static int parameter_dialog_value_above_minimum = com.zennetec.mobilesky.R.string.parameter_dialog_value_above_minimum;
        public static int parameter_dialog_value_must_be_less_than = com.zennetec.mobilesky.R.string.parameter_dialog_value_must_be_less_than;
        public static int parameter_dialog_value_out_of_range = com.zennetec.mobilesky.R.string.parameter_dialog_value_out_of_range;
        public static int poi_filter_selected_variable = com.zennetec.mobilesky.R.string.poi_filter_selected_variable;
        public static int push_notification_unread_content_description = com.zennetec.mobilesky.R.string.push_notification_unread_content_description;
        public static int received = com.zennetec.mobilesky.R.string.received;
        public static int utad_label_mandatory = com.zennetec.mobilesky.R.string.utad_label_mandatory;
    }
}
