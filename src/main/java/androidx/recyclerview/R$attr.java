/*
 * Holds one integer resource id constant, recyclerViewStyle, for the recyclerview package.
 */
package androidx.recyclerview;

public final class R$attr {
    public static int recyclerViewStyle = 2130969772; // androidx.recyclerview.R.attr.recyclerViewStyle
}
