/*
 * Gathers resource ids of mixed kinds into static int fields copied from R when the class is
 * initialized. Most are view ids, but one is a drawable and three are strings. A field's name does
 * not show its kind, so each id must go to the lookup that matches its R kind: view lookup for
 * R.id, drawable lookup for R.drawable and string lookup for R.string. The fields are not final,
 * so they are read at run time and cannot be switch labels.
 */
package res;

/**
 * Resource ids of several kinds, read from the generated R class.
 */
public final class Ids {
    public static int action_label = com.zennetec.mobilesky.R.id.action_label;
    public static int actions_container = com.zennetec.mobilesky.R.id.actions_container;
    public static int badgeIcon = com.zennetec.mobilesky.R.id.badgeIcon;
    public static int bottom_divider = com.zennetec.mobilesky.R.id.bottom_divider;
    public static int card_container = com.zennetec.mobilesky.R.id.card_container;
    public static int card_content = com.zennetec.mobilesky.R.id.card_content;
    public static int content_layout = com.zennetec.mobilesky.R.id.content_layout;
    public static int divider_view = com.zennetec.mobilesky.R.id.divider_view;
    public static int end_container = com.zennetec.mobilesky.R.id.end_container;
    public static int end_frame = com.zennetec.mobilesky.R.id.end_frame;
    public static int first_image = com.zennetec.mobilesky.R.id.first_image;
    /**
     * This id comes from R.drawable, unlike the R.id entries around it, so pass it to a drawable
     * lookup, not a view lookup.
     */
    public static int footer_icon = com.zennetec.mobilesky.R.drawable.footer_icon;
    /**
     * The three footer labels come from R.string and resolve to text. They are sorted
     * alphabetically by name (one, three, two), which is not their numeric order.
     */
    public static int footer_label_one = com.zennetec.mobilesky.R.string.footer_label_one;
    public static int footer_label_three = com.zennetec.mobilesky.R.string.footer_label_three;
    public static int footer_label_two = com.zennetec.mobilesky.R.string.footer_label_two;
    public static int footer_view = com.zennetec.mobilesky.R.id.footer_view;
    public static int iconEnd = com.zennetec.mobilesky.R.id.iconEnd;
    /**
     * label and label_one to label_three are four separate R.id entries, so each is its own view
     * id and none is an alias of another.
     */
    public static int label = com.zennetec.mobilesky.R.id.label;
    public static int label_one = com.zennetec.mobilesky.R.id.label_one;
    public static int label_three = com.zennetec.mobilesky.R.id.label_three;
    public static int label_two = com.zennetec.mobilesky.R.id.label_two;
    public static int mapFragment = com.zennetec.mobilesky.R.id.mapFragment;
    public static int params_content = com.zennetec.mobilesky.R.id.params_content;
    public static int params_divider = com.zennetec.mobilesky.R.id.params_divider;
    public static int params_list = com.zennetec.mobilesky.R.id.params_list;
    public static int params_search = com.zennetec.mobilesky.R.id.params_search;
    public static int score_details = com.zennetec.mobilesky.R.id.score_details;
    public static int score_label = com.zennetec.mobilesky.R.id.score_label;
    public static int search_container = com.zennetec.mobilesky.R.id.search_container;
    public static int search_view = com.zennetec.mobilesky.R.id.search_view;
    public static int second_image = com.zennetec.mobilesky.R.id.second_image;
    public static int start_container = com.zennetec.mobilesky.R.id.start_container;
    public static int start_divider = com.zennetec.mobilesky.R.id.start_divider;
    public static int start_frame = com.zennetec.mobilesky.R.id.start_frame;
    public static int swipe_divider = com.zennetec.mobilesky.R.id.swipe_divider;
    public static int target_label = com.zennetec.mobilesky.R.id.target_label;
    public static int toolbar_divider = com.zennetec.mobilesky.R.id.toolbar_divider;
    public static int trend_icon = com.zennetec.mobilesky.R.id.trend_icon;
}
