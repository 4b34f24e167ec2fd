/*
 * Groups public static int fields: nine lettered ones hold literal values, and the named ones copy
 * layout ids from the app's generated R.layout class, mapping its snake_case names to camelCase
 * fields.
 */
package app.core2;

public final class RawIds {
    /**
     * Non-final literals, read at runtime rather than inlined, so a reassignment changes every
     * later reader.
     */
    public static int rawA = 2131558440;
    public static int rawB = 2131558511;
    public static int rawC = 2131559063;
    public static int rawD = 2131559064;
    public static int rawE = 2131559065;
    public static int rawF = 2131559066;
    public static int rawG = 2131559067;
    public static int rawH = 2131559080;
    public static int rawI = 2131559082;
    /**
     * An id only; inflating the layout still needs a LayoutInflater.
     */
    public static int campaignImage = com.zennetec.mobilesky.R.layout.campaign_image;
    public static int campaignImageOverlay = com.zennetec.mobilesky.R.layout.campaign_image_overlay;
    public static int campaignVideo = com.zennetec.mobilesky.R.layout.campaign_video;
    public static int fullScreenVideo = com.zennetec.mobilesky.R.layout.full_screen_video;
    public static int menuActionView = com.zennetec.mobilesky.R.layout.menu_action_view;
    public static int nowImageLayout = com.zennetec.mobilesky.R.layout.now_image_layout;
    public static int playerControls = com.zennetec.mobilesky.R.layout.player_controls;
    public static int toolbarVideoFullscreen = com.zennetec.mobilesky.R.layout.toolbar_video_fullscreen;
    public static int videoPlayer = com.zennetec.mobilesky.R.layout.video_player;
}
