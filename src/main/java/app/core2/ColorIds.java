/*
 * Groups public static int fields: the eleven lettered ones hold literal values, and the named
 * ones copy font ids from the app's generated R.font class when this class is initialised.
 */
package app.core2;

public final class ColorIds {
    /**
     * None of these fields is final, so they are not compile-time constants: they cannot be used
     * as switch case labels, and any code can reassign them.
     */
    public static int colorA = 2131296256;
    public static int colorB = 2131296257;
    public static int colorC = 2131296258;
    public static int colorD = 2131296259;
    public static int colorE = 2131296261;
    public static int colorF = 2131296262;
    public static int colorG = 2131296263;
    public static int colorH = 2131296264;
    public static int colorI = 2131296266;
    public static int colorJ = 2131296268;
    public static int colorK = 2131296269;
    /**
     * Each named field takes the R.font id with the same name, letting callers reach those ids
     * through this class.
     */
    public static int chat_bot_icon = com.zennetec.mobilesky.R.font.chat_bot_icon;
    public static int font_awesome = com.zennetec.mobilesky.R.font.font_awesome;
    public static int font_awesome_pro = com.zennetec.mobilesky.R.font.font_awesome_pro;
    public static int glyphicons = com.zennetec.mobilesky.R.font.glyphicons;
    public static int icomoon = com.zennetec.mobilesky.R.font.icomoon;
    public static int icomoon_free = com.zennetec.mobilesky.R.font.icomoon_free;
    public static int icomoon_tab_bar_selected = com.zennetec.mobilesky.R.font.icomoon_tab_bar_selected;
    public static int icomoon_tab_bar_unselected = com.zennetec.mobilesky.R.font.icomoon_tab_bar_unselected;
    public static int mobile_icons_buttons = com.zennetec.mobilesky.R.font.mobile_icons_buttons;
    public static int mobile_icons_hardcoded = com.zennetec.mobilesky.R.font.mobile_icons_hardcoded;
    public static int mobile_icons_navbar = com.zennetec.mobilesky.R.font.mobile_icons_navbar;
}
