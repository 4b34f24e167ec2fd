package app.core2;

/**
 * Android raw resource ids. These must match the generated resource table.
 */
public final class RawIds {
    public static int rawA = 2131558440;
    public static int rawB = 2131558511;
    public static int rawC = 2131559063;
    public static int rawD = 2131559064;
    public static int rawE = 2131559065;
    public static int rawF = 2131559066;
    public static int rawG = 2131559067;
    public static int rawH = 2131559080;
    public static int rawI = 2131559082;
    public static int campaignImage = com.zennetec.mobilesky.R.layout.campaignImage;
    public static int campaignImageOverlay = com.zennetec.mobilesky.R.layout.campaignImageOverlay;
    public static int campaignVideo = com.zennetec.mobilesky.R.layout.campaignVideo;
    public static int fullScreenVideo = com.zennetec.mobilesky.R.layout.fullScreenVideo;
    public static int menuActionView = com.zennetec.mobilesky.R.layout.menuActionView;
    public static int nowImageLayout = com.zennetec.mobilesky.R.layout.nowImageLayout;
    public static int playerControls = com.zennetec.mobilesky.R.layout.playerControls;
    public static int toolbarVideoFullscreen = com.zennetec.mobilesky.R.id.toolbarVideoFullscreen;
    public static int videoPlayer = com.zennetec.mobilesky.R.layout.videoPlayer;
}
