// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks use of ImageProxy.getImage(). */
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalGetImage {
}
