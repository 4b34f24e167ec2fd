/*
 * Mirrors resource numbers as reassignable static int fields, the first four from the R class
 * visible in this package and the rest from com.zennetec.mobilesky.R.
 */
package app.state;

public final class ViewIds {

    public static int content = R.id.content;
    public static int fileHeaderText = R.id.file_header_text;
    public static int ntbTouchCover = R.id.ntb_touch_cover;
    public static int overlayIcon = R.id.overlay_icon;
    /**
     * chartFont and both mobile_icons fields read the font table, while the last three read the id
     * table.
     */
    public static int chartFont = com.zennetec.mobilesky.R.font.chartFont;
    public static int mobile_icons = com.zennetec.mobilesky.R.font.mobile_icons;
    public static int mobile_icons_cards = com.zennetec.mobilesky.R.font.mobile_icons_cards;
    public static int nowMobileIcons = com.zennetec.mobilesky.R.id.nowMobileIcons;
    public static int robotoMedium = com.zennetec.mobilesky.R.id.robotoMedium;
    public static int robotoRegular = com.zennetec.mobilesky.R.id.robotoRegular;
}
