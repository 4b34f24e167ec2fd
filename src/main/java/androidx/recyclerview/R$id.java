/*
 * Holds the integer resource id named item_touch_helper_previous_elevation for this package.
 */
package androidx.recyclerview;

public final class R$id {
    public static int item_touch_helper_previous_elevation = 2131362887; // @id/item_touch_helper_previous_elevation
}
