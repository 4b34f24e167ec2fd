/*
 * Groups attribute resource ids into int arrays, one array per styleable name, with each id at a
 * fixed position. DrawerLayout is the only array here that has a matching index constant; the
 * other arrays are listed without any.
 */
package androidx.drawerlayout;

public final class R$styleable {
    public static int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130968628, 2130969263
    };

    public static int[] DrawerLayout = {
            2130969025
    };
    /**
     * Position inside DrawerLayout; because that array has one entry, 0 is its only valid index.
     */
    public static int DrawerLayout_elevation = 0;

    public static int[] FontFamily = {
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139
    };

    public static int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969131, 2130969140, 2130969141, 2130969142, 2130970160
    };

    public static int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static int[] GradientColorItem = {
            16843173, 16844052
    };
}
