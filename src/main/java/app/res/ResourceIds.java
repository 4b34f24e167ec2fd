/*
 * Holds Android resource ids, mostly dimensions plus a few layouts and strings, as public static
 * int fields copied from the generated R class when this class is initialized. Five string ids sit
 * in the nested class string, so callers read them as ResourceIds.string.cancel rather than
 * directly. The fields are not final, so they are not compile-time constants and callers read the
 * field value instead of an inlined number.
 */
package app.res;

/**
 * Resource ids of several kinds, read from the generated R class.
 */
public final class ResourceIds {
    /**
     * Dimension ids like these are resource ids, not sizes; callers turn them into pixels for the
     * current display density through Resources.getDimension or getDimensionPixelSize.
     */
    public static int accessibilityLineWidth = com.zennetec.mobilesky.R.dimen.accessibilityLineWidth;
    public static int accessibilityLineWidthAlternate = com.zennetec.mobilesky.R.dimen.accessibilityLineWidthAlternate;
    public static int actionButtonIconPadding = com.zennetec.mobilesky.R.dimen.actionButtonIconPadding;
    public static int actionButtonIconSize = com.zennetec.mobilesky.R.dimen.actionButtonIconSize;
    public static int actionTextSize = com.zennetec.mobilesky.R.dimen.actionTextSize;
    /**
     * A layout id among the dimension ids, meant for inflation with LayoutInflater; passing it to
     * a dimension lookup throws Resources.NotFoundException because the resource type does not
     * match.
     */
    public static int alertActionView = com.zennetec.mobilesky.R.layout.alertActionView;
    /**
     * Field names copy the R names exactly, snake_case or camelCase alike, so renaming a resource
     * stops this line from compiling until the reference is updated.
     */
    public static int all_day_divider_height = com.zennetec.mobilesky.R.dimen.all_day_divider_height;
    public static int axisLabelMargin = com.zennetec.mobilesky.R.dimen.axisLabelMargin;
    public static int axisLabelPadding = com.zennetec.mobilesky.R.dimen.axisLabelPadding;
    public static int axisTitleOffset = com.zennetec.mobilesky.R.dimen.axisTitleOffset;
    public static int bottom_sheet_icon_size = com.zennetec.mobilesky.R.dimen.bottom_sheet_icon_size;
    public static int bottom_sheet_icon_stroke = com.zennetec.mobilesky.R.dimen.bottom_sheet_icon_stroke;
    public static int buttonBorderWidth = com.zennetec.mobilesky.R.dimen.buttonBorderWidth;
    public static int chartAxisGranularity = com.zennetec.mobilesky.R.dimen.chartAxisGranularity;
    public static int chartAxisTextSize = com.zennetec.mobilesky.R.dimen.chartAxisTextSize;
    public static int chartGridLineWidth = com.zennetec.mobilesky.R.dimen.chartGridLineWidth;
    public static int chartLineWidth = com.zennetec.mobilesky.R.dimen.chartLineWidth;
    public static int chipHorizontalPadding = com.zennetec.mobilesky.R.dimen.chipHorizontalPadding;
    public static int chipVerticalPadding = com.zennetec.mobilesky.R.dimen.chipVerticalPadding;
    public static int clearButtonPaddingEnd = com.zennetec.mobilesky.R.dimen.clearButtonPaddingEnd;
    public static int comment_input_margin = com.zennetec.mobilesky.R.dimen.comment_input_margin;
    public static int default_dot_size = com.zennetec.mobilesky.R.dimen.default_dot_size;
    public static int donutInnerStrokeWidth = com.zennetec.mobilesky.R.dimen.donutInnerStrokeWidth;
    public static int donutStrokeWidth = com.zennetec.mobilesky.R.dimen.donutStrokeWidth;
    public static int dotTextSize = com.zennetec.mobilesky.R.dimen.dotTextSize;
    public static int entryLabelTextSize = com.zennetec.mobilesky.R.dimen.entryLabelTextSize;
    public static int filterChipIconSize = com.zennetec.mobilesky.R.dimen.filterChipIconSize;
    public static int filterChipMinHeight = com.zennetec.mobilesky.R.dimen.filterChipMinHeight;
    public static int filterChipPadding = com.zennetec.mobilesky.R.dimen.filterChipPadding;
    public static int filterCircleRadius = com.zennetec.mobilesky.R.dimen.filterCircleRadius;
    /**
     * Another layout id, taken from R.layout rather than R.dimen, so it goes to an inflater and
     * not to a dimension lookup.
     */
    public static int fragmentDocument = com.zennetec.mobilesky.R.layout.fragmentDocument;
    public static int highlightWidth = com.zennetec.mobilesky.R.dimen.highlightWidth;
    public static int icon_padding = com.zennetec.mobilesky.R.dimen.icon_padding;
    public static int icon_size = com.zennetec.mobilesky.R.dimen.icon_size;
    public static int imageCornerRadius = com.zennetec.mobilesky.R.dimen.imageCornerRadius;
    public static int imageErrorHeight = com.zennetec.mobilesky.R.dimen.imageErrorHeight;
    public static int inputBottomMargin = com.zennetec.mobilesky.R.dimen.inputBottomMargin;
    public static int inputMarginEnd = com.zennetec.mobilesky.R.dimen.inputMarginEnd;
    public static int inputPadding = com.zennetec.mobilesky.R.dimen.inputPadding;
    /**
     * Layout id from R.layout, listed alphabetically among the dimension ids rather than grouped
     * with the other layouts.
     */
    public static int itemSegment = com.zennetec.mobilesky.R.layout.itemSegment;
    public static int labelHeightPadding = com.zennetec.mobilesky.R.dimen.labelHeightPadding;
    public static int labelPadding = com.zennetec.mobilesky.R.dimen.labelPadding;
    public static int labelTopPadding = com.zennetec.mobilesky.R.dimen.labelTopPadding;
    public static int markerHeight = com.zennetec.mobilesky.R.dimen.markerHeight;
    public static int markerHighlightedRadius = com.zennetec.mobilesky.R.dimen.markerHighlightedRadius;
    public static int markerRadius = com.zennetec.mobilesky.R.dimen.markerRadius;
    public static int markerWidth = com.zennetec.mobilesky.R.dimen.markerWidth;
    public static int marker_padding = com.zennetec.mobilesky.R.dimen.marker_padding;
    public static int marker_padding_narrow = com.zennetec.mobilesky.R.dimen.marker_padding_narrow;
    public static int marker_padding_wide = com.zennetec.mobilesky.R.dimen.marker_padding_wide;
    public static int marker_stroke_width = com.zennetec.mobilesky.R.dimen.marker_stroke_width;
    public static int mention_margin = com.zennetec.mobilesky.R.dimen.mention_margin;
    public static int multi_day_divider_height = com.zennetec.mobilesky.R.dimen.multi_day_divider_height;
    public static int multi_day_divider_inset = com.zennetec.mobilesky.R.dimen.multi_day_divider_inset;
    public static int offline_stroke_width = com.zennetec.mobilesky.R.dimen.offline_stroke_width;
    public static int optionIndent = com.zennetec.mobilesky.R.dimen.optionIndent;
    public static int pin_key_padding_horizontal = com.zennetec.mobilesky.R.dimen.pin_key_padding_horizontal;
    public static int pin_key_padding_vertical = com.zennetec.mobilesky.R.dimen.pin_key_padding_vertical;
    /**
     * Two string ids kept at the top level although the nested string class holds others; both
     * come from R.string, so Context.getString resolves them to text in the current locale.
     */
    public static int resId_error_launching_deeplink = com.zennetec.mobilesky.R.string.resId_error_launching_deeplink;
    public static int resId_no_deeplink_action_found = com.zennetec.mobilesky.R.string.resId_no_deeplink_action_found;
    public static int row_height_for_swipe_views = com.zennetec.mobilesky.R.dimen.row_height_for_swipe_views;
    public static int segment_horizontal_margin = com.zennetec.mobilesky.R.dimen.segment_horizontal_margin;
    public static int selectionRadius = com.zennetec.mobilesky.R.dimen.selectionRadius;
    public static int selectionRingWidth = com.zennetec.mobilesky.R.dimen.selectionRingWidth;
    public static int shimmerCornerRadius = com.zennetec.mobilesky.R.dimen.shimmerCornerRadius;
    public static int sparklineLineWidth = com.zennetec.mobilesky.R.dimen.sparklineLineWidth;
    /**
     * Nested class holding string ids; as a static nested class it is initialized on its own first
     * use, independently of the outer class, and its fields are read as ResourceIds.string.done
     * and so on.
     */
    public static final class string {
        public static int attachments_link = com.zennetec.mobilesky.R.string.attachments_link;
        public static int cancel = com.zennetec.mobilesky.R.string.cancel;
        public static int display_attachments_empty_state_message = com.zennetec.mobilesky.R.string.display_attachments_empty_state_message;
        public static int done = com.zennetec.mobilesky.R.string.done;
        public static int hybrid_attachments_empty_state_message = com.zennetec.mobilesky.R.string.hybrid_attachments_empty_state_message;
    }
    /**
     * Declared after the nested class but still a field of ResourceIds itself, read as
     * ResourceIds.timePickerHeaderHeight.
     */
    public static int timePickerHeaderHeight = com.zennetec.mobilesky.R.dimen.timePickerHeaderHeight;
}
