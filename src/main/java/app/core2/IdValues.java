/*
 * Groups public static int fields. Twenty-three lettered ones, idA through idW, hold literal
 * values, and the named ones copy view ids of the same names from the app's generated R.id class
 * when this class is initialised. None is final, so none is a compile-time constant.
 */
package app.core2;

public final class IdValues {
    /**
     * Because these fields are not compile-time constants, code comparing an id against them must
     * use if comparisons rather than switch case labels.
     */
    public static int idA = 2131362311;
    public static int idB = 2131362348;
    public static int idC = 2131362485;
    public static int idD = 2131362551;
    public static int idE = 2131362690;
    public static int idF = 2131362702;
    public static int idG = 2131362803;
    public static int idH = 2131362909;
    public static int idI = 2131362927;
    public static int idJ = 2131363295;
    public static int idK = 2131363427;
    public static int idL = 2131363452;
    public static int idM = 2131363460;
    public static int idN = 2131363524;
    public static int idO = 2131363699;
    public static int idP = 2131363734;
    public static int idQ = 2131363851;
    public static int idR = 2131363958;
    public static int idS = 2131363994;
    public static int idT = 2131364187;
    public static int idU = 2131364189;
    public static int idV = 2131364190;
    public static int idW = 2131364193;
    /**
     * Copies of R.id values under the same names; a lookup such as findViewById with one of these
     * finds only a view whose layout declared that id.
     */
    public static int actionContainer = com.zennetec.mobilesky.R.id.actionContainer;
    public static int actionIcon = com.zennetec.mobilesky.R.id.actionIcon;
    public static int backButton = com.zennetec.mobilesky.R.id.backButton;
    public static int closeButton = com.zennetec.mobilesky.R.id.closeButton;
    public static int contentLayout = com.zennetec.mobilesky.R.id.contentLayout;
    public static int controlsLayout = com.zennetec.mobilesky.R.id.controlsLayout;
    public static int divider = com.zennetec.mobilesky.R.id.divider;
    public static int footer = com.zennetec.mobilesky.R.id.footer;
    public static int fullscreenVideoView = com.zennetec.mobilesky.R.id.fullscreenVideoView;
    public static int image = com.zennetec.mobilesky.R.id.image;
    public static int imageFrame = com.zennetec.mobilesky.R.id.imageFrame;
    public static int nowImage = com.zennetec.mobilesky.R.id.nowImage;
    public static int playButton = com.zennetec.mobilesky.R.id.playButton;
    public static int rewindButton = com.zennetec.mobilesky.R.id.rewindButton;
    public static int seekBar = com.zennetec.mobilesky.R.id.seekBar;
    public static int thumbnail = com.zennetec.mobilesky.R.id.thumbnail;
    public static int timeText = com.zennetec.mobilesky.R.id.timeText;
    public static int title = com.zennetec.mobilesky.R.id.title;
    public static int toolbarContent = com.zennetec.mobilesky.R.id.toolbarContent;
    public static int videoFrame = com.zennetec.mobilesky.R.id.videoFrame;
    public static int videoView = com.zennetec.mobilesky.R.id.videoView;
}
