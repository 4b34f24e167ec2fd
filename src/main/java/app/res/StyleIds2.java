/*
 * Gathers style resource ids, first as literal ints in small numeric groups and then as aliases
 * copied from R.style when the class initializes. Dialog styles come in paired variants, such as
 * Dark and Light and a Destructive form of each, and nothing here chooses among them: the caller
 * picks the field. The fields are mutable statics, so they are read at run time rather than
 * inlined as constants.
 */
package app.res;

public final class StyleIds2 {

    /**
     * This group holds the highest literal values yet is listed first; the order in the source has
     * no effect on lookups.
     */
    public static int resId2132083217 = 2132083217;
    public static int resId2132083218 = 2132083218;
    public static int resId2132083219 = 2132083219;
    public static int resId2132083220 = 2132083220;

    public static int resId2132082703 = 2132082703;
    public static int resId2132082704 = 2132082704;
    public static int resId2132082715 = 2132082715;

    public static int resId2132082997 = 2132082997;

    public static int resId2132083003 = 2132083003;
    public static int resId2132083004 = 2132083004;
    public static int resId2132083005 = 2132083005;
    public static int resId2132083006 = 2132083006;
    public static int resId2132083007 = 2132083007;
    public static int resId2132083008 = 2132083008;
    public static int resId2132083009 = 2132083009;
    public static int resId2132083010 = 2132083010;

    public static int resId2132083021 = 2132083021;
    public static int resId2132083022 = 2132083022;
    public static int resId2132083023 = 2132083023;

    public static int resId2132083041 = 2132083041;
    public static int resId2132083042 = 2132083042;
    public static int resId2132083046 = 2132083046;
    public static int resId2132083047 = 2132083047;

    public static int resId2132083074 = 2132083074;
    public static int resId2132083075 = 2132083075;

    public static int resId2132083129 = 2132083129;
    public static int resId2132083133 = 2132083133;

    public static int resId2132083210 = 2132083210;
    public static int resId2132083212 = 2132083212;
    public static int resId2132083216 = 2132083216;
    /**
     * The four AlertDialog fields cross two choices, Dark or Light and plain or Destructive,
     * giving one field per combination.
     */
    public static int AlertDialog_Dark = com.zennetec.mobilesky.R.style.AlertDialog_Dark;
    public static int AlertDialog_Dark_Destructive = com.zennetec.mobilesky.R.style.AlertDialog_Dark_Destructive;
    public static int AlertDialog_Light = com.zennetec.mobilesky.R.style.AlertDialog_Light;
    public static int AlertDialog_Light_Destructive = com.zennetec.mobilesky.R.style.AlertDialog_Light_Destructive;
    /**
     * DARK_STYLE and DEFAULT_STYLE follow constant naming but, like every field here, are not
     * final.
     */
    public static int DARK_STYLE = com.zennetec.mobilesky.R.style.DARK_STYLE;
    public static int DEFAULT_STYLE = com.zennetec.mobilesky.R.style.DEFAULT_STYLE;
    public static int DialogRounded = com.zennetec.mobilesky.R.style.DialogRounded;
    /**
     * MaterialAlertDialog has only Dark and Light forms, with no Destructive variant.
     */
    public static int MaterialAlertDialog_Dark = com.zennetec.mobilesky.R.style.MaterialAlertDialog_Dark;
    public static int MaterialAlertDialog_Light = com.zennetec.mobilesky.R.style.MaterialAlertDialog_Light;
    public static int NagDialogTheme = com.zennetec.mobilesky.R.style.NagDialogTheme;
    public static int alertDialogTheme = com.zennetec.mobilesky.R.style.alertDialogTheme;
    public static int app_theme = com.zennetec.mobilesky.R.style.app_theme;
    public static int d = com.zennetec.mobilesky.R.style.d;
    public static int dialogTheme = com.zennetec.mobilesky.R.style.dialogTheme;
    public static int styleDialog = com.zennetec.mobilesky.R.style.styleDialog;
    /**
     * weekDayTextPolaris is a distinct style id from weekDayText; both are read from R.style.
     */
    public static int weekDayText = com.zennetec.mobilesky.R.style.weekDayText;
    public static int weekDayTextPolaris = com.zennetec.mobilesky.R.style.weekDayTextPolaris;
}
