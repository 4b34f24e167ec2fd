/*
 * Holds one public static int that is not final, so any code can read or reassign it.
 */
package app.menu;

public final class IconResIds {

    public static int iconId = 2131230849;

}
