// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.video;

/** A video quality level. */
public class Quality {
    public static final Quality HIGHEST = new Quality();
}
