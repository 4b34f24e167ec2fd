// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

/** A use-case builder that interop extenders can add options to. */
public interface ExtendableBuilder<T> {
    T build();
}
