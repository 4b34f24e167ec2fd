package core;

/**
 * Layout ids, read from the generated R class.
 */
public final class LayoutIds {
    public static int bannerMessage = com.zennetec.mobilesky.R.layout.bannerMessage;
    public static int outbox_item_layout = com.zennetec.mobilesky.R.layout.outbox_item_layout;
}
