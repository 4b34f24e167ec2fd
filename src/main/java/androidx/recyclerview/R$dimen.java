/*
 * Holds six integer dimension resource ids for this package: three named for fast scrolling and
 * three for the item touch helper's drag scroll limit and swipe escape velocities.
 */
package androidx.recyclerview;

public final class R$dimen {
    public static int fastscroll_default_thickness = 2131165483; // @dimen/fastscroll_default_thickness
    public static int fastscroll_margin = 2131165484; // @dimen/fastscroll_margin
    public static int fastscroll_minimum_range = 2131165485; // @dimen/fastscroll_minimum_range
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165619; // @dimen/item_touch_helper_max_drag_scroll_per_frame
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165620; // @dimen/item_touch_helper_swipe_escape_max_velocity
    public static int item_touch_helper_swipe_escape_velocity = 2131165621; // @dimen/item_touch_helper_swipe_escape_velocity
}
