package kt;

/**
 * Resource ids of several kinds, read from the generated R class.
 */
public final class Ids {
    public static int cardIcon = com.zennetec.mobilesky.R.id.cardIcon;
    public static int cardSubtitle = com.zennetec.mobilesky.R.id.cardSubtitle;
    public static int cardTitle = com.zennetec.mobilesky.R.id.cardTitle;
    public static int centerImage = com.zennetec.mobilesky.R.id.centerImage;
    public static int controlsLayout = com.zennetec.mobilesky.R.id.controlsLayout;
    public static int headerText = com.zennetec.mobilesky.R.id.headerText;
    public static int leadingImage = com.zennetec.mobilesky.R.id.leadingImage;
    public static int recyclerView = com.zennetec.mobilesky.R.id.recyclerView;
    public static int sineVisualizer = com.zennetec.mobilesky.R.id.sineVisualizer;
    public static int statusText = com.zennetec.mobilesky.R.id.statusText;
    public static int trailingImage = com.zennetec.mobilesky.R.id.trailingImage;
}
