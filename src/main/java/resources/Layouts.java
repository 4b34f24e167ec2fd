package resources;

/**
 * Layout ids, read from the generated R class.
 */
public final class Layouts {
    public static int button = com.zennetec.mobilesky.R.layout.button;
    public static int card = com.zennetec.mobilesky.R.layout.card;
    public static int input_item = com.zennetec.mobilesky.R.layout.input_item;
}
