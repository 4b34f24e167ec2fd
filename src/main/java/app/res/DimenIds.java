/*
 * Collects resource ids under static fields. The literal ints come first; the aliases after them
 * are copied from the generated R class when this class initializes. The aliases mix dimension ids
 * with menu ids, so a field's source in R, not this class's name, tells what kind of resource it
 * identifies.
 */
package app.res;

public final class DimenIds {
    public static int resId2131689474 = 2131689474;
    public static int resId2131689475 = 2131689475;
    public static int resId2131689476 = 2131689476;
    public static int resId2131689478 = 2131689478;
    public static int resId2131689479 = 2131689479;
    public static int resId2131689480 = 2131689480;
    public static int resId2131689481 = 2131689481;
    public static int resId2131689482 = 2131689482;
    public static int resId2131689484 = 2131689484;
    public static int resId2131689485 = 2131689485;
    /**
     * Menu id read from R.menu, unlike the dimension aliases beside it.
     */
    public static int calendarMenu = com.zennetec.mobilesky.R.menu.calendarMenu;
    public static int mobile_modal_form_navigation_button_stroke_width = com.zennetec.mobilesky.R.dimen.mobile_modal_form_navigation_button_stroke_width;
    public static int mobile_modal_form_tool_icon_size = com.zennetec.mobilesky.R.dimen.mobile_modal_form_tool_icon_size;
    public static int notificationsMenu = com.zennetec.mobilesky.R.menu.notificationsMenu;
    public static int segmentMargin = com.zennetec.mobilesky.R.dimen.segmentMargin;
    public static int signatureMenu = com.zennetec.mobilesky.R.menu.signatureMenu;
}
