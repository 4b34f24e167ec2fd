// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds use cases to a lifecycle. This device has no camera hardware: no camera is listed, and a
 * bound camera stays CLOSED, so previews stay empty and analyzers get no frames.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Set<UseCase> bound = new LinkedHashSet<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public List<CameraInfo> getAvailableCameraInfos() {
        return Collections.emptyList();
    }

    /**
     * Returns a camera even though no camera is listed, and the lifecycle owner is ignored;
     * CameraX instead throws IllegalArgumentException when the selector resolves no camera, and it
     * unbinds the use cases when the lifecycle is destroyed.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase != null) {
                bound.add(useCase);
            }
        }
        return new ClosedCamera(cameraSelector);
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCaseGroup useCaseGroup) {
        // The group's viewport is dropped here, while CameraX uses it to crop the output of the
        // bound use cases.
        return bindToLifecycle(lifecycleOwner, cameraSelector, useCaseGroup.getUseCases().toArray(new UseCase[0]));
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    /**
     * Unlike CameraX, this stub does not check the thread; CameraX throws when binding or
     * unbinding is called off the main thread.
     */
    public void unbind(UseCase... useCases) {
        bound.removeAll(Arrays.asList(useCases));
    }

    public void unbindAll() {
        bound.clear();
    }

    /** A camera that never opens: no flash, torch off, no zoom range yet. */
    private static final class ClosedCamera implements Camera, CameraInfo, CameraControl {
        private final CameraSelector selector;
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>();
        private final MutableLiveData<CameraState> cameraState =
            new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));

        ClosedCamera(CameraSelector selector) {
            this.selector = selector;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public boolean hasFlashUnit() {
            return false;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public LiveData<CameraState> getCameraState() {
            return cameraState;
        }

        @Override
        public CameraSelector getCameraSelector() {
            return selector;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            return closed();
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            return closed();
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            return closed();
        }

        @Override
        public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
            return closed();
        }

        private static ListenableFuture<Void> closed() {
            return Futures.immediateFailedFuture(new IllegalStateException("Camera is closed"));
        }
    }
}
