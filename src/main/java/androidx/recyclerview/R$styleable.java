/*
 * Lists attribute resource ids in the RecyclerView int array and gives, for each one, a named
 * constant holding its position in that array. The twelve constants cover positions 0 to 11, so
 * each array entry has exactly one name.
 */
package androidx.recyclerview;

public final class R$styleable {
    public static int[] RecyclerView = {
            16842948,
            16842987,
            16842993,
            2130969087,
            2130969088,
            2130969089,
            2130969090,
            2130969091,
            2130969277,
            2130969780,
            2130969922,
            2130969938
    };
    /**
     * Each RecyclerView_ constant is an index into RecyclerView, not a resource id:
     * RecyclerView_spanCount = 10 selects the eleventh entry, and android_orientation is 0 even
     * though it is declared after two others.
     */
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
}
