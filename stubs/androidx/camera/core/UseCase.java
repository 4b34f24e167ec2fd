// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

/** A camera use case: preview, analysis or capture. */
public abstract class UseCase {
    private int targetRotation;

    UseCase(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    void updateTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }
}
