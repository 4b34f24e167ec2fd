package kt;

/**
 * Layout ids, read from the generated R class.
 */
public final class Layouts {
    public static int cardView = com.zennetec.mobilesky.R.layout.cardView;
    public static int listView = com.zennetec.mobilesky.R.layout.listView;
    public static int listeningView = com.zennetec.mobilesky.R.layout.listeningView;
}
