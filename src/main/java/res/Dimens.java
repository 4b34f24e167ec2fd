/*
 * Copies the map screen's dimension ids from R into public static int fields, so callers name a
 * field here instead of R. Each field is assigned once, when the class is first initialized.
 * Because none is final, none is a compile-time constant. A field therefore cannot be a switch
 * case label, and reads fetch the stored value at run time.
 */
package res;

/**
 * Dimension resource ids of the map template screen, read from the generated R class.
 */
public final class Dimens {
    public static int mapPaddingTopCollapsed = com.zennetec.mobilesky.R.dimen.mapPaddingTopCollapsed;
    public static int mapPaddingTopExpanded = com.zennetec.mobilesky.R.dimen.mapPaddingTopExpanded;
    public static int mapPaddingSide = com.zennetec.mobilesky.R.dimen.mapPaddingSide;
    public static int cardPeekHeight = com.zennetec.mobilesky.R.dimen.cardPeekHeight;
    public static int mapPaddingBottomExpanded = com.zennetec.mobilesky.R.dimen.mapPaddingBottomExpanded;
    public static int mapPaddingBottomCollapsed = com.zennetec.mobilesky.R.dimen.mapPaddingBottomCollapsed;
    /**
     * The field name differs from its R name, carousel_item_width, so search for that name to find
     * where the value is defined.
     */
    public static int carouselItemWidth = com.zennetec.mobilesky.R.dimen.carousel_item_width;
    public static int mapModeToggleOffset = com.zennetec.mobilesky.R.dimen.mapModeToggleOffset;
    public static int defaultBottomOffset = com.zennetec.mobilesky.R.dimen.defaultBottomOffset;
    public static int listModeWatermarkOffset = com.zennetec.mobilesky.R.dimen.listModeWatermarkOffset;
    public static int custom_tile_image_width = com.zennetec.mobilesky.R.dimen.custom_tile_image_width;
    public static int card_detail_offline = com.zennetec.mobilesky.R.dimen.card_detail_offline;
    public static int card_detail_default = com.zennetec.mobilesky.R.dimen.card_detail_default;
}
