package animations;

/**
 * Animation ids, read from the generated R class.
 */
public final class AnimIds {
    public static int shake = com.zennetec.mobilesky.R.anim.shake;
}
