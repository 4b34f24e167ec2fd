package app.res;

/**
 * Animation ids, read from the generated R class.
 */
public final class AnimIds {
    public static int slideIn = com.zennetec.mobilesky.R.anim.slideIn;
    public static int slideOut = com.zennetec.mobilesky.R.anim.slideOut;
}
