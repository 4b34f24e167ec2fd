/*
 * Holds attribute arrays together with the positions used to read values from them. A view passes
 * an int[] such as signatureView to obtainStyledAttributes and then reads each entry with the
 * matching index field, so an index must equal the attribute's position in its array. The literal
 * attrSet arrays and their numbered indexes follow the same scheme, while the named arrays and
 * indexes are copied from R.styleable when the class loads.
 */
package app.res;

// Attribute arrays and the indices into them.
public final class StyleableIds {
    /**
     * Index fields restart at 0 for each array they serve, so the same number repeats across
     * styleIndex fields. For example, styleIndex4 through styleIndex8 run from 0 to 4, which
     * covers a five-entry array such as attrSet0.
     */
    public static int styleIndex0 = 0;
    public static int styleIndex1 = 1;
    public static int styleIndex2 = 2;
    public static int styleIndex3 = 3;
    public static int styleIndex4 = 0;
    public static int styleIndex5 = 1;
    public static int styleIndex6 = 2;
    public static int styleIndex7 = 3;
    public static int styleIndex8 = 4;
    /**
     * With no initializer a static int starts at 0, so styleIndex9 and styleIndex10 both point at
     * the first attribute.
     */
    public static int styleIndex9;
    public static int styleIndex10;
    public static int styleIndex11 = 1;
    public static int styleIndex12 = 2;
    public static int styleIndex13 = 3;
    public static int styleIndex14 = 5;
    public static int styleIndex15;
    public static int styleIndex16 = 1;
    public static int styleIndex17 = 2;
    public static int styleIndex18 = 3;
    public static int styleIndex19 = 4;
    public static int styleIndex20;
    public static int styleIndex21 = 1;
    public static int styleIndex22 = 2;
    /**
     * Array entries are attribute ids, and their order fixes the index each attribute is read at,
     * so reordering entries breaks every index that points into the array.
     */
    public static int[] attrSet0 = {2130968812, 2130969004, 2130969010, 2130969014, 2130969961};
    public static int[] attrSet1 = {2130970179};
    public static int[] attrSet2 = {2130969221};
    public static int[] attrSet3 = {2130969256, 2130969257, 2130969258, 2130969259, 2130970061, 2130970079};
    public static int[] attrSet4 = {2130968810, 2130968812, 2130969714, 2130969876, 2130969961};
    public static int[] attrSet5 = {2130968644, 2130968645, 2130969931};
    public static int[] attrSet6 = {2130968682};
    public static int[] attrSet7 = {2130969773};
    public static int[] attrSet8 = {2130968942, 2130969030, 2130969879, 2130969880};
    public static int[] ActivityStreamLayout = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout;
    public static int ActivityStreamLayout_columnWidth = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_columnWidth;
    public static int ActivityStreamLayout_dotSize = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_dotSize;
    public static int ActivityStreamLayout_lineColor = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_lineColor;
    public static int ActivityStreamLayout_lineStyle = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_lineStyle;
    public static int ActivityStreamLayout_strokeWidth = com.zennetec.mobilesky.R.styleable.ActivityStreamLayout_strokeWidth;
    public static int[] PinKeyboardView = com.zennetec.mobilesky.R.styleable.PinKeyboardView;
    public static int PinKeyboardView_keyPaddingBottom = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyPaddingBottom;
    public static int PinKeyboardView_keyPaddingLeft = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyPaddingLeft;
    public static int PinKeyboardView_keyPaddingRight = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyPaddingRight;
    public static int PinKeyboardView_keyPaddingTop = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyPaddingTop;
    public static int PinKeyboardView_keyTextSize = com.zennetec.mobilesky.R.styleable.PinKeyboardView_keyTextSize;
    public static int[] PinView = com.zennetec.mobilesky.R.styleable.PinView;
    public static int PinView_dotSize = com.zennetec.mobilesky.R.styleable.PinView_dotSize;
    public static int PinView_dotSpacing = com.zennetec.mobilesky.R.styleable.PinView_dotSpacing;
    public static int PinView_pinLength = com.zennetec.mobilesky.R.styleable.PinView_pinLength;
    public static int PinView_selected = com.zennetec.mobilesky.R.styleable.PinView_selected;
    public static int PinView_strokeWidth = com.zennetec.mobilesky.R.styleable.PinView_strokeWidth;
    /**
     * A one-element array whose only attribute is read at viewSolidColorAttr, which is 0.
     */
    public static int[] circularTextViewStyleable = {com.zennetec.mobilesky.R.attr.viewSolidColorAttr};
    /**
     * The order is height, mode, width, matching the index fields below: mode sits second, so
     * signatureViewAspectMode is 1.
     */
    public static int[] signatureView = {com.zennetec.mobilesky.R.attr.signatureViewAspectHeight,
            com.zennetec.mobilesky.R.attr.signatureViewAspectMode, com.zennetec.mobilesky.R.attr.signatureViewAspectWidth};
    /**
     * Adding or moving an attribute in signatureView means updating these three indexes to its new
     * positions.
     */
    public static int signatureViewAspectHeight = 0;
    public static int signatureViewAspectMode = 1;
    public static int signatureViewAspectWidth = 2;
    public static int viewSolidColorAttr = 0;
}
