/*
 * Drives a CameraX camera for a frame-processing pipeline: it binds a preview, an image-analysis
 * use case and, on demand, an image-capture use case to a private lifecycle, and turns each
 * analysis frame into a byte buffer that is tagged, optionally cropped to a scan region and passed
 * to registered listeners and the inherited image buffer. Setup runs in a fixed order: the
 * constructor sets defaults, initWithContext creates the lifecycle and helpers, createCamera
 * builds the use cases and binds them once the provider future completes, and open() and close()
 * then start and stop that lifecycle. Frames are handled one at a time on a single analysis
 * thread, which also steps an auto-zoom state machine whose state is set from frame results and
 * from rectangles posted through a handler. Resolution, rotation and the image-to-view matrix are
 * fields shared by the preview surface callback, the analysis thread and the coordinate conversion
 * methods, and rebinding is mostly posted to the main thread.
 */
package com.talreren.dce;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.talreren.core.basic_structures.DSRect;
import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageSourceAdapter;
import com.talreren.core.basic_structures.VideoFrameTag;
import com.talreren.core.log.DmLog;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as an ImageSourceAdapter whose images come from the live camera: processFrame feeds frames
 * in through addImageToBuffer, and hasNextImageToFetch reports true at all times because the
 * stream has no end.
 */
@SuppressLint("UnsafeOptInUsageError")
public class CameraEnhancer extends ImageSourceAdapter {
    private static final String TAG = "CameraEnhancer";
    private static final String DCE_VERSION = "4.0.0";
    /**
     * Shared with mCameraFocusUtil, which receives it in initWithContext; processFrame hands it
     * every converted frame, and it also answers checkStatus, needZoom and applySettings for the
     * rest of the class.
     */
    private final CameraEnhancerAlgorithm mCamAlgorithm = new CameraEnhancerAlgorithm();
    private CameraFocusUtil mCameraFocusUtil;
    /**
     * Private lifecycle that every use case is bound to, so the camera runs only between open()
     * and close() rather than following the host's start state; the host's ON_STOP and ON_DESTROY
     * events are still forwarded to it by the observer added in initWithContext.
     */
    private LifecycleHolder mCameraLifecycle;
    private LifecycleOwner mLifecycleOwner;
    private CameraStateListener mCameraStateListener;
    private EnhancedSettings mEnhancedSettings = EnhancedSettings.getDefault();
    /**
     * Cleared whenever the use cases are rebuilt, the view changes, the camera reopens or reaches
     * OPEN, and set true only in processImageProxy after the image-to-view matrix has been
     * recomputed.
     */
    private boolean mIsPreviewInitialized;
    /**
     * Per camera id cache filled lazily by getAvailableResolutions; the sorted list for an id is
     * computed once and reused by reopen and setResolution.
     */
    private final HashMap<String, List<Size>> mCameraID_ResolutionList_Map;
    /**
     * Requested analysis and preview size, kept oriented to the display: for rotations 0 and 2
     * width is at most height, for 1 and 3 width is at least height, so the default 1080x1920
     * becomes 1920x1080 in landscape.
     */
    private Size mResolution = new Size(1080, 1920);
    private Preview mPreview;
    private ImageAnalysis mImageAnalysis;
    private CameraView mCameraView;
    private CameraManager mCameraManager;
    private CameraSelector mCameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    /**
     * Camera ids from getAllCameras, each prefixed with its facing, such as FACING_BACK_CAMERA_0;
     * code indexes this array with Integer.parseInt(mCameraId) and recovers a bare id by splitting
     * on underscores.
     */
    private String[] mCamerasList;
    private ProcessCameraProvider mCameraProvider;
    private Camera mCamera;
    private ImageCapture mImageCapture;
    /**
     * Static so the singleton and instances built through the public constructor read one
     * application context; each initWithContext call overwrites it.
     */
    static Context APPLICATION;
    /**
     * One reusable output array for cropped frames; the array handed to the buffer by one frame is
     * rewritten by the next crop of the same size.
     */
    private byte[] mCroppedImageBytesData;
    private List<VideoFrameListener> mVideoFrameListeners;
    /**
     * Display rotation from 0 to 3 as Display.getRotation reports it; read on the analysis thread
     * and updated by the orientation observer in setCameraView.
     */
    private int mRotation;
    /**
     * Auto-zoom state read by processImageProxy: 1 and 3 step the linear zoom up, 0 steps it down,
     * and 2 matches no branch so zoom holds; setZoomRegion and processFrame write it.
     */
    private int mZoomState;
    private Display mDisplay;
    private int mFeaturesEnabled;
    /**
     * Requested zoom ratio; the -1 default means none was set, so initCameraSettings skips it when
     * the camera opens.
     */
    private float mZoomRatio;
    private long mLastBrightnessDetectTime;
    /**
     * Ring of the last four brightness samples written by processSmartTorch; the torch button is
     * shown only while every slot reads dark.
     */
    private final boolean[] mIsDarkEnvList;
    private int mDarkEnvIndex;
    /**
     * Private copy of the caller's region after clamping by fitRegion, in pixels or in fractions
     * of the frame as its measuredInPercentage flag says.
     */
    private DSRect mScanRegion;
    private boolean mIfUseFrameFilter;
    private boolean mIfAutoZoom;
    private boolean mIfUseClarityFocus;
    private boolean mIfUseTimeFocus;
    private boolean mIfSensorControl;
    private boolean mIfUseSmartTorch;
    private boolean mIsTorchOnLastDetect;
    private int mFocusMode;
    private byte[] mImageBytesData;
    private boolean mIfTorchOn = false;
    private boolean mIfContain;
    private String mCameraId;
    private String mSelectedCameraId;
    /**
     * True while the algorithm reported that the last frame needs zooming; lastMifneedzoom keeps
     * the previous frame's answer so zoom-in runs for one more frame after the need ends.
     */
    private boolean mIfNeedZoom;
    private boolean lastMifneedzoom;
    private boolean lastIsZoom;
    /**
     * Linear zoom in 0 to 1 that processImageProxy steps by 0.06 per analysed frame and clamps to
     * the auto-zoom range converted by getPercentageByRatio.
     */
    private float mLinearZoom;
    /**
     * Auto-zoom bounds in zoom-ratio units, 1 to 6 by default; getAutoZoomRange intersects them
     * with what the camera supports before use.
     */
    private Range<Float> mAutoZoomRangeInRatio;
    /**
     * Time of the last zoom request; processFrame returns to zoom-out state 2 s after it when
     * frames are sharp, or 3 s after it in any case.
     */
    private long timeToStartZoom;
    /**
     * Time auto zoom was last reset to zoom out; setZoomRegion ignores rectangles for 100 ms after
     * it.
     */
    private long timeOfStartMove;
    /**
     * Static frame counter incremented once per analysed frame and shared by every instance;
     * processFrame uses it for the frame tag and the periodic status checks.
     */
    private static int mFrameId;
    /**
     * Number of consecutive frames rejected as not sharp; after more than 15 in a row auto zoom is
     * reset to zoom out.
     */
    private int filterCount;
    /**
     * Frame rate measured from preview capture timestamps, returned by getFrameRate; it is not the
     * requested mFrameRateValue.
     */
    private int mFps;
    private int mDistanceMode;
    /**
     * Static status of the algorithm: 0 enables focus, zoom and smart-torch work, any other value
     * disables them until a later checkStatus returns 0.
     */
    private static int mErrorCode;
    /**
     * Maps analysis-image pixels to preview-view pixels; written by the surface provider,
     * initDefaultPreviewMatrix and the analysis thread, and wrapped by mTransform for coordinate
     * conversion.
     */
    private final Matrix mMatrixForScanRegion;
    /**
     * Manual ISO; -1 means automatic exposure control for sensitivity. mExposureTime below uses
     * the same -1 convention.
     */
    private int mISO;
    /**
     * Fallback sensitivity that setExposureTime sends with a manual exposure when no manual ISO is
     * set; used only when non-null, and mCurrentExposureTime plays the same role for setISO.
     */
    private Integer mCurrentISO;
    private long mExposureTime;
    private Long mCurrentExposureTime;
    /**
     * Fixed frame rate to request, or -1 for none; reapplied by initCameraSettings when the camera
     * opens.
     */
    private int mFrameRateValue;
    /**
     * Manual focus distance, or -1 for autofocus; reapplied by initCameraSettings when positive.
     */
    private float mFocalLength;
    /**
     * Created on the constructing thread's looper, so setZoomRegion runs on that thread rather
     * than on the analysis thread; the constructor therefore needs a thread that has a Looper.
     */
    private final Handler mAutoZoomHandler;
    private AutoZoomReceiver mReceiver;
    /**
     * Id returned when the native listener was added, needed with mTempIrmInstance to remove it
     * again in removeIntermediateResultManager.
     */
    private long mReceiverListenerId;
    private long mTempIrmInstance;
    private ImageCapture.OnImageCapturedCallback mImageCapturedCallback;
    private UseCaseGroup mUseCaseGroup;
    /**
     * Same values as the upper bound of the default auto-zoom range and the step literal used in
     * processImageProxy.
     */
    private final float mDefaultMaxAutoZoomRatio = 6.0F;
    private final float mAutoZoomStep = 0.06F;
    private final boolean mOutputImageRotationEnabled = false;
    /**
     * Supplied to every Preview this class binds, so each surface request also refreshes the
     * scan-region matrix.
     */
    private final Preview.SurfaceProvider mSurfaceProvider;
    /**
     * One thread for all analysis use cases built by initCameraXParam, so processImageProxy and
     * everything it calls never run concurrently with each other.
     */
    private final ExecutorService mAnalysisExecutor = Executors.newSingleThreadExecutor();
    /**
     * Wraps the image-to-view matrix given to the camera view; processImageProxy rebuilds it
     * whenever its flag is false, which reopen forces.
     */
    private Transform mTransform;
    /**
     * Unbinds capture and analysis and binds the analysis use case alone, outside the use-case
     * group and without the preview.
     */
    final Runnable mReturnVideoStreamMode;

    /**
     * Validates a labelled id against getAllCameras, remembers it in mSelectedCameraId even before
     * the provider is ready, then binds the camera whose Camera2 id is the part after the last
     * underscore; FACING_FRONT_CAMERA_1 yields id 1. An empty or null camera list makes the call
     * do nothing.
     */
    public void selectCamera(String cameraId) throws CameraEnhancerException {
        if (mCamerasList == null) {
            mCamerasList = getAllCameras();
        }

        if (mCamerasList != null && mCamerasList.length != 0) {
            boolean falg = false;

            for (int i = 0; i < mCamerasList.length; ++i) {
                if (cameraId.equals(mCamerasList[i])) {
                    falg = true;
                    mSelectedCameraId = cameraId;
                    break;
                }

                // Throws only after the last entry has been compared without a match, so an
                // unknown id fails with -60006 and leaves the current camera unchanged.
                if (i == mCamerasList.length - 1 && !falg) {
                    throw new CameraEnhancerException(-60006, "The input value does not exist in the camera ID list.");
                }
            }

            // Already on the requested camera, so no rebinding is needed.
            if (cameraId.split("_")[cameraId.split("_").length - 1].equals(mCameraId)) {
                return;
            }

            String id = cameraId.split("_")[cameraId.split("_").length - 1];
            // Without a provider the id stays in mSelectedCameraId, and createCamera calls this
            // method again once the provider future completes.
            if (mCameraProvider == null) {
                return;
            }

            // Finds the CameraX camera whose Camera2 id matches and takes its own selector, which
            // pins that exact camera; with no match the previous selector stays.
            Iterator iterator = mCameraProvider.getAvailableCameraInfos().iterator();

            CameraInfo cameraInfo;
            while(true) {
                if (!iterator.hasNext()) {
                    break;
                }

                cameraInfo = (CameraInfo)iterator.next();
                if (Camera2CameraInfo.from(cameraInfo).getCameraId().equals(id)) {
                    mCameraSelector = cameraInfo.getCameraSelector();
                    break;
                }
            }

            // mCameraId is updated before reopen because reopen reads the resolution list cached
            // under the current id.
            if (!id.equals(mCameraId)) {
                mCameraId = id;
                reopen();
            }
        }

    }

    /**
     * Coordinates are fractions of the preview view, so 0.5, 0.5 focuses at its centre; the work
     * is posted to the main thread, where the view's size and metering factory are read, and it is
     * skipped if camera or view are gone by then.
     */
    void setFocus(final float scaleX, final float scaleY) throws CameraEnhancerException {
        MainThread.handler.post(() -> {
            if (mCamera != null && mCameraView != null && mCameraView.mPreviewView != null) {
                MeteringPoint point = mCameraView.mPreviewView.getMeteringPointFactory().createPoint(scaleX * (float)mCameraView.mPreviewView.getWidth(), scaleY * (float)mCameraView.mPreviewView.getHeight());
                FocusMeteringAction action = (new FocusMeteringAction.Builder(point)).build();
                mCamera.getCameraControl().startFocusAndMetering(action);
            }
        });
    }

    /**
     * Same as the float overload but public and taking a PointF of view fractions; the action uses
     * the library's default auto-cancel duration.
     */
    public void setFocus(PointF pointOfInterest) throws CameraEnhancerException {
        MainThread.handler.post(() -> {
            if (mCamera != null && mCameraView != null && mCameraView.mPreviewView != null) {
                MeteringPoint point = mCameraView.mPreviewView.getMeteringPointFactory().createPoint(pointOfInterest.x * (float)mCameraView.mPreviewView.getWidth(), pointOfInterest.y * (float)mCameraView.mPreviewView.getHeight());
                FocusMeteringAction action = (new FocusMeteringAction.Builder(point)).build();
                mCamera.getCameraControl().startFocusAndMetering(action);
            }
        });
    }

    /**
     * Stores the mode at once, even without a camera; mode 1 sets an auto-cancel of Long.MAX_VALUE
     * milliseconds so the focus point stays, any other mode keeps the default auto-cancel.
     */
    public void setFocus(PointF point, int mode) throws CameraEnhancerException {
        this.mFocusMode = mode;
        MainThread.handler.post(() -> {
            if (mCamera != null && mCameraView != null && mCameraView.mPreviewView != null) {
                MeteringPoint meteringPoint = mCameraView.mPreviewView.getMeteringPointFactory().createPoint(point.x * (float)mCameraView.mPreviewView.getWidth(), point.y * (float)mCameraView.mPreviewView.getHeight());
                FocusMeteringAction.Builder action = new FocusMeteringAction.Builder(meteringPoint);
                if (mode == 1) {
                    action.setAutoCancelDuration(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                }

                mCamera.getCameraControl().startFocusAndMetering(action.build());
            }
        });
    }

    /**
     * 1 selects the default back camera with id 0, any other value the default front camera with
     * id 1; nothing happens when that default is already selected, otherwise reopen rebinds.
     */
    public void selectCamera(int position) throws CameraEnhancerException {
        if (position == 1) {
            if (mCameraSelector.equals(CameraSelector.DEFAULT_BACK_CAMERA)) {
                return;
            }

            mCameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            mCameraId = "0";
        } else {
            if (mCameraSelector.equals(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                return;
            }

            mCameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
            mCameraId = "1";
        }

        reopen();
    }

    /**
     * Used by the singleton holder and, through this(), by the public constructor; it sets
     * defaults only and touches no Android service, which initWithContext does later.
     */
    private CameraEnhancer() {
        this.mCameraId = "0";
        this.mSelectedCameraId = null;
        this.mIsPreviewInitialized = false;
        this.mCameraID_ResolutionList_Map = new HashMap();
        this.mZoomState = 0;
        this.mZoomRatio = -1.0F;
        this.mLastBrightnessDetectTime = 0L;
        // All four slots start dark, so the first dark sample alone shows the torch button; one
        // bright sample hides it at least until that slot is rewritten four samples later.
        this.mIsDarkEnvList = new boolean[]{true, true, true, true};
        this.mDarkEnvIndex = 0;
        this.mIfUseFrameFilter = false;
        this.mIfAutoZoom = false;
        this.mIfUseClarityFocus = false;
        this.mIfUseTimeFocus = false;
        this.mIfSensorControl = false;
        this.mIsTorchOnLastDetect = false;
        this.mIfContain = false;
        this.mIfNeedZoom = false;
        this.lastMifneedzoom = false;
        this.lastIsZoom = false;
        this.mLinearZoom = 0.0F;
        this.mAutoZoomRangeInRatio = new Range(1.0F, 6.0F);
        this.timeToStartZoom = 0L;
        this.timeOfStartMove = 0L;
        this.filterCount = 0;
        this.mFps = 0;
        this.mDistanceMode = 0;
        this.mMatrixForScanRegion = new Matrix();
        this.mISO = -1;
        this.mCurrentISO = null;
        this.mExposureTime = -1L;
        this.mCurrentExposureTime = null;
        this.mFrameRateValue = -1;
        this.mFocalLength = -1.0F;
        // Runs when a Preview asks for a surface: it reorients mResolution to the rotation,
        // forwards the request to the PreviewView, and, once the view has a size, builds the
        // matrix and clears the request's transformation-info listener. For FILL_CENTER with a
        // 1080x2000 view and a 1080x1920 image, view-to-image fitting scales by 0.96, so the
        // inverse scales the image up by about 1.04 to cover the view; FIT_CENTER maps the image
        // into the view at scale 1, leaving bands.
        this.mSurfaceProvider = (request) -> {
            if (this.mRotation != 1 && this.mRotation != 3) {
                if (this.mResolution.getWidth() > this.mResolution.getHeight()) {
                    this.mResolution = new Size(this.mResolution.getHeight(), this.mResolution.getWidth());
                }
            } else if (this.mResolution.getWidth() < this.mResolution.getHeight()) {
                this.mResolution = new Size(this.mResolution.getHeight(), this.mResolution.getWidth());
            }

            if (mCameraView != null) {
                mCameraView.mPreviewView.getSurfaceProvider().onSurfaceRequested(request);
                if (mCameraView.mPreviewView.getWidth() != 0 || mCameraView.mPreviewView.getHeight() != 0) {
                    RectF rectF1 = new RectF(0.0F, 0.0F, (float) mCameraView.mPreviewView.getWidth(), (float)mCameraView.mPreviewView.getHeight());
                    RectF rectF2 = new RectF(0.0F, 0.0F, (float) mResolution.getWidth(), (float)mResolution.getHeight());
                    mCameraView.mScanRegionView.setImageRect(rectF2);
                    if (mCameraView.mPreviewView.getScaleType() == PreviewView.ScaleType.FILL_CENTER) {
                        this.mMatrixForScanRegion.setRectToRect(rectF1, rectF2, Matrix.ScaleToFit.CENTER);
                        this.mMatrixForScanRegion.invert(this.mMatrixForScanRegion);
                    } else if (mCameraView.mPreviewView.getScaleType() == PreviewView.ScaleType.FIT_CENTER) {
                        this.mMatrixForScanRegion.setRectToRect(rectF2, rectF1, Matrix.ScaleToFit.CENTER);
                    }

                    mCameraView.mScanRegionView.setMatrixForBoxUI(this.mMatrixForScanRegion);
                    request.clearTransformationInfoListener();
                }
            }

        };
        // Delivers auto-zoom rectangles posted by AutoZoomReceiver to setZoomRegion on this
        // handler's looper thread.
        this.mAutoZoomHandler = new Handler(Looper.myLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                CameraEnhancer.this.setZoomRegion((Rect)msg.obj);
            }
        };
        this.mFocusMode = 1;
        // Runs the rebind on whichever thread executes it; the camera provider must already exist.
        this.mReturnVideoStreamMode = new Runnable() {
            @Override
            public final void run() {
                CameraEnhancer.this.mCameraProvider.unbind(CameraEnhancer.this.mImageCapture);
                CameraEnhancer.this.mCameraProvider.unbind(CameraEnhancer.this.mImageAnalysis);
                CameraEnhancer.this.mCamera = CameraEnhancer.this.mCameraProvider.bindToLifecycle(CameraEnhancer.this.mCameraLifecycle, CameraEnhancer.this.mCameraSelector, CameraEnhancer.this.mImageAnalysis);
            }
        };
    }

    /**
     * Order matters: this() sets defaults, the owner is stored for setCameraView's orientation
     * observer, initWithContext sets APPLICATION and starts camera creation, and setCameraView
     * needs both.
     */
    public CameraEnhancer(CameraView cameraView, LifecycleOwner lifecycle) {
        this();
        this.mLifecycleOwner = lifecycle;
        this.initWithContext(cameraView.getContext().getApplicationContext(), lifecycle);
        this.setCameraView(cameraView);
    }

    @SuppressLint({"RestrictedApi"})
    private void createCamera(LifecycleOwner lifecycleOwner) {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(APPLICATION);
        initCameraXParam();
        cameraProviderFuture.addListener(() -> {
            try {
                this.mCameraProvider = cameraProviderFuture.get();
                // Applied before binding so the first bind already uses the chosen camera;
                // selectCamera may also post its own rebind through reopen.
                if (this.mSelectedCameraId != null) {
                    this.selectCamera(this.mSelectedCameraId);
                }

                // Preview is bound on its own, outside the use-case group, so the preview is not
                // limited by the group's viewport.
                if (this.mCameraView != null) {
                    if (!this.mCameraProvider.isBound(this.mPreview)) {
                        this.mCamera = this.mCameraProvider.bindToLifecycle(this.mCameraLifecycle, this.mCameraSelector, this.mPreview);
                    }

                    this.mPreview.setSurfaceProvider(this.mSurfaceProvider);
                }

                this.mCamera = this.mCameraProvider.bindToLifecycle(this.mCameraLifecycle, this.mCameraSelector, this.mUseCaseGroup);
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (CameraEnhancerException e) {
                e.printStackTrace();
            }

            if (this.mCameraProvider == null) {
                return;
            }

            // Observed against the host's lifecycle owner, not the private one; every time any
            // camera reaches OPEN, stored manual settings, torch and zoom are reapplied and the
            // preview flag is cleared, and each state change is reported to the listener.
            for (CameraInfo cameraInfo : mCameraProvider.getAvailableCameraInfos()) {
                cameraInfo.getCameraState().observe(lifecycleOwner, (cameraState) -> {
                    if (cameraState.getType() == CameraState.Type.OPEN) {
                        this.mIsPreviewInitialized = false;
                        this.initCameraSettings();
                    }

                    if (this.mCameraStateListener != null) {
                        this.mCameraStateListener.onCameraStateChanged(this.getCameraState());
                    }

                });
            }

            try {
                // Replaces the requested size with the one CameraX picked, reoriented to the
                // rotation; before the use case is bound its resolution info can be null, which
                // lands in the catch and keeps the requested size.
                Size resolution = mImageAnalysis.getResolutionInfo().getResolution();
                if (this.mRotation != 0 && this.mRotation != 2) {
                    this.mResolution = new Size(Math.max(resolution.getWidth(), resolution.getHeight()), Math.min(resolution.getWidth(), resolution.getHeight()));
                } else {
                    this.mResolution = new Size(Math.min(resolution.getWidth(), resolution.getHeight()), Math.max(resolution.getWidth(), resolution.getHeight()));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }, CameraXExecutors.mainThreadExecutor());
    }

    /**
     * Copies only the luma rows of rect, reading row y from y * stride + left and packing rows at
     * rect width; for stride 640 and rect (10,20)-(110,70) it copies 50 rows of 100 bytes, the
     * first from offset 12810.
     */
    private byte[] cropData(byte[] bytes, int stride, int height, Rect rect) {
        if (this.mCroppedImageBytesData != null) {
            if (this.mCroppedImageBytesData.length != rect.width() * rect.height()) {
                this.mCroppedImageBytesData = new byte[rect.width() * rect.height() * 3 / 2 - 1];
            }
        } else {
            this.mCroppedImageBytesData = new byte[rect.width() * rect.height() * 3 / 2 - 1];
        }

        for(int y = rect.top; y < rect.bottom; ++y) {
            System.arraycopy(bytes, y * stride + rect.left, this.mCroppedImageBytesData, (y - rect.top) * rect.width(), rect.width());
        }

        return this.mCroppedImageBytesData;
    }

    // Crops an NV21 frame: the Y rows first, then the interleaved VU rows behind them.
    private void cropFrame(ImageData baseFrame, Rect rect_capture) {
        // A buffer no longer than width * height holds luma only, so only rows are cropped; a
        // longer one also carries the chroma rows after the luma and takes the second branch.
        if (baseFrame.bytes != null) {
            int capacity = baseFrame.width * baseFrame.height;
            if (capacity >= baseFrame.bytes.length) {
                baseFrame.bytes = this.cropData(baseFrame.bytes, baseFrame.stride, baseFrame.height, rect_capture);
                baseFrame.width = rect_capture.width();
                baseFrame.height = rect_capture.height();
                baseFrame.stride = rect_capture.width();
            } else {
                // Output size is the luma area plus half of it for chroma; a 100x50 crop needs
                // 5000 + 2500 = 7500 bytes.
                int length = rect_capture.width() * rect_capture.height();
                int uvLength = length / 2;
                int totalLength = length + uvLength;
                if (totalLength != 0) {
                    if (this.mCroppedImageBytesData == null || this.mCroppedImageBytesData.length != totalLength) {
                        this.mCroppedImageBytesData = new byte[totalLength];
                    }

                    // Chroma begins after stride * height bytes in the source but right after the
                    // packed luma in the output.
                    int offset_y = baseFrame.stride * baseFrame.height;
                    int offset_vu = rect_capture.width() * rect_capture.height();

                    int i;
                    for(i = rect_capture.top; i < rect_capture.bottom; ++i) {
                        System.arraycopy(baseFrame.bytes, i * baseFrame.stride + rect_capture.left, this.mCroppedImageBytesData, (i - rect_capture.top) * rect_capture.width(), rect_capture.width());
                    }

                    // Each chroma row serves two luma rows, so row indices are halved, and the
                    // start column is rounded down to even so a V-U pair is never split, left 11
                    // starting at 10; on an odd-height crop the last row copies half the width.
                    for(i = rect_capture.top / 2; i < rect_capture.bottom / 2 && uvLength > 0; ++i) {
                        if (i < rect_capture.bottom / 2 - 1) {
                            System.arraycopy(baseFrame.bytes, offset_y + i * baseFrame.stride + rect_capture.left - rect_capture.left % 2, this.mCroppedImageBytesData, offset_vu + (i - rect_capture.top / 2) * rect_capture.width(), rect_capture.width());
                        } else {
                            int length_last_uv = rect_capture.width();
                            if (rect_capture.height() % 2 == 1) {
                                length_last_uv /= 2;
                            }

                            System.arraycopy(baseFrame.bytes, offset_y + i * baseFrame.stride + rect_capture.left - rect_capture.left % 2, this.mCroppedImageBytesData, offset_vu + (i - rect_capture.top / 2) * rect_capture.width(), length_last_uv);
                        }
                    }
                }

                // The frame now points at the shared crop buffer with a packed stride equal to the
                // crop width.
                baseFrame.bytes = this.mCroppedImageBytesData;
                baseFrame.width = rect_capture.width();
                baseFrame.height = rect_capture.height();
                baseFrame.stride = rect_capture.width();
            }

        }
    }

    /**
     * Flag is kept here for processFrame and mirrored in the focus helper; the other enable
     * helpers below follow the same pattern.
     */
    private void enableAutoFocusOnSharpnessChange(boolean enabled) {
        this.mIfUseClarityFocus = enabled;
        this.mCameraFocusUtil.setClarityFocusEnabled(enabled);
    }

    /**
     * Turning auto zoom off also resets the camera to linear zoom 0, the widest view.
     */
    private void enableAutoZoom(boolean enabled) {
        this.mIfAutoZoom = enabled;
        if (!enabled && this.mCamera != null) {
            this.mCamera.getCameraControl().setLinearZoom(0.0F);
        }

    }

    private void enableFrameFilter(boolean enabled) {
        this.mIfUseFrameFilter = enabled;
        this.mCameraFocusUtil.setFrameFilterEnabled(enabled);
    }

    private void enableRegularAutoFocus(boolean enabled) {
        this.mIfUseTimeFocus = enabled;
        this.mCameraFocusUtil.setTimeFocusEnabled(enabled);
    }

    /**
     * Without a sensor the flag is left as it was, bit 2 is cleared from the feature mask (-3
     * equals ~2), and an exception is thrown only when enabling.
     */
    private void enableSensorControl(boolean enabled) throws CameraEnhancerException {
        if (SensorChecker.hasSensor(APPLICATION)) {
            this.mIfSensorControl = enabled;
            this.mCameraFocusUtil.setSensorControlEnabled(enabled);
        } else {
            this.mFeaturesEnabled &= -3;
            if (enabled) {
                throw new CameraEnhancerException(-60045, "No sensor Available.");
            }
        }

    }

    /**
     * Clamps the region in place: pixel regions to the current resolution, fractional ones to 0 to
     * 1, so right 2000 becomes 1080 for a 1080-wide frame and left -0.2 becomes 0; edge order is
     * not changed.
     */
    private DSRect fitRegion(DSRect region) {
        if (region == null) {
            return null;
        } else {
            if (!region.measuredInPercentage) {
                if (this.mResolution != null) {
                    Range<Float> horizontalRange = new Range(0.0F, (float)this.mResolution.getWidth());
                    Range<Float> verticalRange = new Range(0.0F, (float)this.mResolution.getHeight());
                    region.left = horizontalRange.clamp(region.left);
                    region.right = horizontalRange.clamp(region.right);
                    region.top = verticalRange.clamp(region.top);
                    region.bottom = verticalRange.clamp(region.bottom);
                }
            } else {
                Range<Float> percentageRange = new Range(0.0F, 1.0F);
                region.left = percentageRange.clamp(region.left);
                region.right = percentageRange.clamp(region.right);
                region.top = percentageRange.clamp(region.top);
                region.bottom = percentageRange.clamp(region.bottom);
            }

            return region;
        }
    }

    /**
     * Holder idiom creates one shared instance on first use; each call runs initWithContext again,
     * which creates a new private lifecycle and starts camera creation again.
     */
    private static CameraEnhancer getInstance(Activity context, LifecycleOwner lifecycleOwner) {
        InstanceHolder.instance.initWithContext(context, lifecycleOwner);
        return InstanceHolder.instance;
    }

    /**
     * Falls back to 10 when no camera is bound or its zoom state has no value yet.
     */
    private float getMaxZoomFactor() {
        return this.mCamera != null && this.mCamera.getCameraInfo().getZoomState().getValue() != null ? this.mCamera.getCameraInfo().getZoomState().getValue().getMaxZoomRatio() : 10.0F;
    }

    /**
     * Converts a zoom ratio to a linear-zoom fraction by interpolating reciprocals between ratio 1
     * and the maximum; with maximum 8, ratio 2 gives (0.5 - 1) / (0.125 - 1) ≈ 0.571. The two end
     * ratios return 1 and 0 directly.
     */
    private float getPercentageByRatio(float ratio) {
        float max = this.getMaxZoomFactor();
        if (ratio == max) {
            return 1.0F;
        } else {
            float min = 1.0F;
            if (ratio == min) {
                return 0.0F;
            } else {
                return (1.0F / ratio - 1.0F) / (1.0F / max - 1.0F);
            }
        }
    }

    private static String getVersion() {
        return DCE_VERSION;
    }

    /**
     * Combines all stored manual values into one options set: a fixed fps range, manual focus with
     * AF mode 0 (off) and the stored distance, and AE mode 0 (off) with its partner value
     * defaulted to ISO 100 or an exposure of 33333333 ns, about 1/30 s, when only one was set.
     * Only positive values are applied.
     */
    private void initCameraSettings() {
        if (mCamera != null) {
            CaptureRequestOptions.Builder optionsBuilder = new CaptureRequestOptions.Builder();
            if (this.mFrameRateValue > 0) {
                optionsBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(this.mFrameRateValue, this.mFrameRateValue));
            }

            if (this.mFocalLength > 0.0F) {
                optionsBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, 0).setCaptureRequestOption(CaptureRequest.LENS_FOCUS_DISTANCE, this.mFocalLength);
            }

            if (this.mExposureTime > 0L || this.mISO > 0) {
                optionsBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, 0);
                if (this.mExposureTime > 0L) {
                    optionsBuilder.setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, this.mExposureTime);
                    if (this.mISO < 0) {
                        optionsBuilder.setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, 100);
                    }
                }

                if (this.mISO > 0) {
                    optionsBuilder.setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, this.mISO);
                    if (this.mExposureTime < 0L) {
                        optionsBuilder.setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, 33333333L);
                    }
                }
            }

            // Each setCaptureRequestOptions call replaces options set earlier through
            // Camera2CameraControl, which is why every stored value is gathered into this one
            // request.
            Camera2CameraControl.from(this.mCamera.getCameraControl()).setCaptureRequestOptions(optionsBuilder.build());
            this.mCamera.getCameraControl().enableTorch(this.mIfTorchOn);
            if (this.mZoomRatio > 0.0F) {
                this.mCamera.getCameraControl().setZoomRatio(this.mZoomRatio);
            }

        }
    }

    /**
     * Rebuilds preview, analysis and capture use cases for the current display rotation and
     * mResolution, unbinding any old ones first; it unbinds, so it is meant for the main thread,
     * as setResolution arranges.
     */
    private void initCameraXParam() {
        this.mIsPreviewInitialized = false;
        this.mRotation = this.mDisplay.getRotation();
        if (this.mRotation != 0 && this.mRotation != 2) {
            this.mResolution = new Size(Math.max(this.mResolution.getWidth(), this.mResolution.getHeight()), Math.min(this.mResolution.getWidth(), this.mResolution.getHeight()));
        } else {
            this.mResolution = new Size(Math.min(this.mResolution.getWidth(), this.mResolution.getHeight()), Math.max(this.mResolution.getWidth(), this.mResolution.getHeight()));
        }

        if (this.mCameraProvider != null && this.mPreview != null && this.mCameraProvider.isBound(this.mPreview)) {
            this.mCameraProvider.unbind(this.mPreview);
        }

        Preview.Builder previewBuilder = new Preview.Builder();
        // One-element array so the callback can keep the previous timestamp; timestamps are in
        // nanoseconds, so frames 33,333,333 ns apart give 1e9 / 33,333,333 = 30 fps.
        final long[] lastTimestamp = new long[1];
        (new Camera2Interop.Extender<>(previewBuilder)).setSessionCaptureCallback(new CameraCaptureSession.CaptureCallback() {
            @Override
            public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                super.onCaptureStarted(session, request, timestamp, frameNumber);
                CameraEnhancer.this.mFps = (int) (1000000000L / (timestamp - lastTimestamp[0]));
                lastTimestamp[0] = timestamp;
            }
        });
        this.mPreview = previewBuilder.setTargetResolution(this.mResolution).setTargetRotation(this.mRotation).build();
        if (this.mCameraProvider != null && this.mImageAnalysis != null && this.mCameraProvider.isBound(this.mImageAnalysis)) {
            this.mCameraProvider.unbind(this.mImageAnalysis);
        }

        // Output rotation is off, so frames stay in sensor orientation and processImageProxy
        // records the rotation in degrees on each ImageData instead.
        this.mImageAnalysis = (new ImageAnalysis.Builder()).setTargetResolution(this.mResolution).setOutputImageRotationEnabled(false).setTargetRotation(this.mRotation).build();
        this.mImageAnalysis.clearAnalyzer();
        // Every rebuild reuses one single-thread executor, so frames of one analysis use case
        // are processed one at a time in order.
        this.mImageAnalysis.setAnalyzer(this.mAnalysisExecutor, (imageProxy) -> {
            this.processImageProxy(imageProxy);
        });
        if (this.mCameraProvider != null && this.mImageCapture != null && this.mCameraProvider.isBound(this.mImageCapture)) {
            this.mCameraProvider.unbind(this.mImageCapture);
        }

        // Aspect ratio 1 is the library's 16:9 setting; this use case is not in the group and is
        // bound only when PhotoTaker runs.
        this.mImageCapture = (new ImageCapture.Builder()).setTargetRotation(this.mRotation).setTargetAspectRatio(1).build();
        // Viewport aspect comes from the oriented mResolution, and the group holds only the
        // analysis use case.
        ViewPort viewPort = (new ViewPort.Builder(new Rational(this.mResolution.getWidth(), this.mResolution.getHeight()), this.mRotation)).build();
        this.mUseCaseGroup = (new UseCaseGroup.Builder()).addUseCase(this.mImageAnalysis).setViewPort(viewPort).build();
    }

    /**
     * Builds the image-to-view matrix right away from the current view and resolution sizes so
     * coordinate conversion works before any frame arrives; processImageProxy replaces it once its
     * transform flag is false.
     */
    private void initDefaultPreviewMatrix() {
        this.mTransform = new Transform();
        RectF rectF1 = new RectF(0.0F, 0.0F, (float)this.mCameraView.mPreviewView.getWidth(), (float)this.mCameraView.mPreviewView.getHeight());
        RectF rectF2 = new RectF(0.0F, 0.0F, (float)this.mResolution.getWidth(), (float)this.mResolution.getHeight());
        if (!this.mIfContain) {
            this.mMatrixForScanRegion.setRectToRect(rectF1, rectF2, Matrix.ScaleToFit.CENTER);
            this.mMatrixForScanRegion.invert(this.mMatrixForScanRegion);
        } else {
            this.mMatrixForScanRegion.setRectToRect(rectF2, rectF1, Matrix.ScaleToFit.CENTER);
        }

        this.mTransform.matrix = this.mMatrixForScanRegion;
        this.mCameraView.setCoordinateTransform(this.mTransform);
    }

    /**
     * Sets the shared context, creates a fresh private lifecycle, registers host lifecycle
     * forwarding, looks up the display and camera service, creates the focus helper and finally
     * starts camera creation, which depends on all of them.
     */
    private void initWithContext(Context context, LifecycleOwner lifecycleOwner) {
        APPLICATION = context.getApplicationContext();
        this.setBufferOverflowProtectionMode(1);
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        this.mCameraLifecycle = new LifecycleHolder();
        // Posted to the main thread, where lifecycle observers are meant to be added.
        MainThread.handler.post(() -> {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event.equals(Lifecycle.Event.ON_STOP)) {
                        CameraEnhancer.this.mCameraLifecycle.stop();
                    } else if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                        // On host destruction the private lifecycle is destroyed first, then each
                        // use case is unbound, the analyzer and focus helper are released, the
                        // preview surface is detached, and the observer removes itself so this
                        // runs once.
                        CameraEnhancer.this.mCameraLifecycle.destroy();
                        CameraEnhancer.this.mCameraProvider.unbind(CameraEnhancer.this.mPreview);
                        CameraEnhancer.this.mCameraProvider.unbind(CameraEnhancer.this.mImageAnalysis);
                        CameraEnhancer.this.mCameraProvider.unbind(CameraEnhancer.this.mImageCapture);
                        CameraEnhancer.this.mImageAnalysis.clearAnalyzer();
                        CameraEnhancer.this.mCameraFocusUtil.release();
                        CameraEnhancer.this.mPreview.setSurfaceProvider(null);
                        CameraEnhancer.this.mPreview = null;
                        CameraEnhancer.this.mCameraView = null;
                        lifecycle.removeObserver(this);
                    }

                }
            });
        });
        WindowManager wm = (WindowManager)APPLICATION.getSystemService(Context.WINDOW_SERVICE);
        this.mDisplay = wm.getDefaultDisplay();
        this.mCameraManager = (CameraManager)APPLICATION.getSystemService(Context.CAMERA_SERVICE);
        this.mCameraFocusUtil = new CameraFocusUtil(this, this.mCamAlgorithm);
        this.createCamera(lifecycleOwner);
    }

    /**
     * Averages every hundredth luma byte, masking with 255 to read it unsigned; a 1920x1080 frame
     * yields 20,736 samples, and an average below 60 of 255 counts as dark.
     */
    private boolean isInDarkEnvironment(byte[] data, int width, int height) {
        if (data == null) {
            return false;
        } else {
            int len = width * height;
            long sum = 0L;

            // Samples every 100th luma byte.
            for(int i = 0; i < len; i += 100) {
                int pixelValue = data[i] & 255;
                sum += (long)pixelValue;
            }

            int average = (int)(sum / (long)(len / 100));
            return average < 60;
        }
    }

    /**
     * Pushes focus and sensor values from the merged settings to the focus helper and rebuilds the
     * auto-zoom range from the settings' factors, replacing any range set through
     * setAutoZoomRange.
     */
    private void parseEnhancedSettings(EnhancedSettings enhancedSettings) {
        this.mCameraFocusUtil.setPeriodicalFocusInterval((long)this.mEnhancedSettings.enhancedFocus.periodicalFocus.interval);
        this.mCameraFocusUtil.setMinFocusRestTime(this.mEnhancedSettings.enhancedFocus.minFocusRestTime);
        EnhancedSettings.AutoZoom currentAutoZoom = this.mEnhancedSettings.autoZoom;
        EnhancedSettings.AutoZoom newAutoZoom = enhancedSettings.autoZoom;
        currentAutoZoom.maxAutoZoomFactor = newAutoZoom.maxAutoZoomFactor;
        currentAutoZoom.minAutoZoomFactor = newAutoZoom.minAutoZoomFactor;
        this.mAutoZoomRangeInRatio = new Range(this.mEnhancedSettings.autoZoom.minAutoZoomFactor, this.mEnhancedSettings.autoZoom.maxAutoZoomFactor);
        this.mCameraFocusUtil.setSensorSensitivity(this.mEnhancedSettings.sensorControl.sensorControlSensitivity);
    }

    /**
     * Missing keys become -1, which the setters treat as automatic; each setter has its own catch,
     * so one failing value does not stop the others.
     */
    private void parseSystemSettingsJson(JSONObject systemSettings) {
        try {
            this.setExposureTime(systemSettings.optLong("AndroidExposureTime", -1L));
        } catch (Exception e) {
        }

        try {
            this.setISO(systemSettings.optInt("ISO", -1));
        } catch (Exception e) {
        }

        this.setFocalLength((float)systemSettings.optDouble("FocalLength", -1.0D));
    }

    /**
     * Per-frame pipeline: checks algorithm status, runs the algorithm, updates focus, tags the
     * frame with id, distance mode, size and a quality of 0 sharp, 1 not sharp or 2 not checked,
     * sends it to listeners, crops a copy to the scan region, buffers it and updates auto-zoom
     * state; any exception is printed and the frame dropped.
     */
    private void processFrame(ImageData imageData, int frameId) {
        if (imageData != null) {
            try {
                boolean valid = mErrorCode == 0;
                // While the status is bad it is rechecked every 15th frame up to frame 150, eleven
                // checks on frames 0, 15, ... 150; after that the last status stays.
                if (!valid && frameId % 15 == 0 && frameId <= 150) {
                    mErrorCode = this.mCamAlgorithm.checkStatus();
                    valid = mErrorCode == 0;
                }

                this.mCamAlgorithm.decodeFrame(imageData.bytes, imageData.width, imageData.height, imageData.stride, frameId);
                if (valid) {
                    if (this.mIfUseFrameFilter || this.mIfUseClarityFocus || this.mIfUseTimeFocus) {
                        this.mCameraFocusUtil.updateFocus();
                    }
                }

                // Once frames are sharp again more than 2 s after a zoom request, zoom returns to
                // zoom-out and setZoomRegion pauses for 100 ms.
                if (this.mCameraFocusUtil.sharpness > 25.0F && this.timeToStartZoom != 0L && System.currentTimeMillis() - this.timeToStartZoom > 2000L) {
                    this.mZoomState = 0;
                    this.timeOfStartMove = System.currentTimeMillis();
                }

                // Tag id comes from the static counter, the same value processImageProxy passes as
                // frameId.
                imageData.imageTag = new VideoFrameTag();
                imageData.imageTag.setImageId(mFrameId);
                imageData.imageTag.setDistanceMode(this.mDistanceMode);
                ((VideoFrameTag)imageData.imageTag).setOriginalWidth(imageData.width);
                ((VideoFrameTag)imageData.imageTag).setOriginalHeight(imageData.height);
                // Sharpness filtering applies only when the algorithm is valid and frame filter or
                // sensor control is on; otherwise the frame is marked 2 and passes.
                if (valid && (this.mIfUseFrameFilter || this.mIfSensorControl)) {
                    boolean sharp = this.mCameraFocusUtil.isSharp();
                    if (!sharp) {
                        ((VideoFrameTag)imageData.imageTag).setQuality(1);
                        ++this.filterCount;
                        // After 16 consecutive blurred frames auto zoom goes back to zoom-out and
                        // the count restarts.
                        if (this.filterCount > 15) {
                            this.mZoomState = 0;
                            this.filterCount = 0;
                        }

                        // Blurred frames still reach listeners with quality 1, but the return
                        // keeps them out of the buffer.
                        if (this.mVideoFrameListeners != null && this.mVideoFrameListeners.size() > 0) {
                            for (VideoFrameListener listener : this.mVideoFrameListeners) {
                                listener.onFrameOutput(imageData, System.currentTimeMillis());
                            }
                        }

                        return;
                    }

                    ((VideoFrameTag)imageData.imageTag).setQuality(0);
                    this.filterCount = 0;
                } else {
                    ((VideoFrameTag)imageData.imageTag).setQuality(2);
                }

                // Uncropped size is kept because needZoom below is asked about the full frame.
                int width_temp = imageData.width;
                int height_temp = imageData.height;
                Rect rect = new Rect(0, 0, imageData.width, imageData.height);
                // Crop is recorded on the tag only when its area differs from the frame's area.
                if (this.mScanRegion != null) {
                    rect = this.setCropedRect(this.mScanRegion, imageData);
                    if (imageData.height * imageData.width != rect.height() * rect.width()) {
                        ((VideoFrameTag)imageData.imageTag).setCropped(true);
                        ((VideoFrameTag)imageData.imageTag).setCropRegion(rect);
                    }
                }

                int i;
                // Listeners receive the uncropped frame; the tag carries the crop rectangle for
                // them.
                if (this.mVideoFrameListeners != null && this.mVideoFrameListeners.size() > 0) {
                    for (VideoFrameListener listener : this.mVideoFrameListeners) {
                        listener.onFrameOutput(imageData, System.currentTimeMillis());
                    }
                }

                // Separate ImageData so cropFrame can rewrite bytes, size and stride without
                // changing the object listeners received; the tag object is shared by both.
                ImageData frameCrop = new ImageData();
                frameCrop.bytes = imageData.bytes;
                frameCrop.stride = imageData.stride;
                frameCrop.width = imageData.width;
                frameCrop.height = imageData.height;
                frameCrop.orientation = imageData.orientation;
                frameCrop.format = imageData.format;
                frameCrop.imageTag = imageData.imageTag;
                if (imageData.height * imageData.width != rect.height() * rect.width()) {
                    this.cropFrame(frameCrop, rect);
                }

                // needZoom runs only when auto zoom is on and the algorithm valid; the condition
                // also holds on the frame after the need ends, through lastMifneedzoom, which is
                // updated only inside this block.
                if (this.mIfAutoZoom && valid && ((this.mIfNeedZoom = this.mCamAlgorithm.needZoom(width_temp, height_temp)) || this.lastMifneedzoom)) {
                    this.mZoomState = 3;
                    this.lastIsZoom = true;
                    this.timeToStartZoom = System.currentTimeMillis();
                    this.lastMifneedzoom = this.mIfNeedZoom;
                }

                this.addImageToBuffer(frameCrop);
                // More than 3 s after the last zoom request, zoom returns to zoom-out.
                if (this.mIfAutoZoom && valid && System.currentTimeMillis() - this.timeToStartZoom > 3000L) {
                    this.mZoomState = 0;
                    if (this.lastIsZoom) {
                        this.lastIsZoom = false;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @SuppressLint({"RestrictedApi"})
    private void processImageProxy(ImageProxy imageProxy) {
        if (this.mIfAutoZoom) {
            Range<Float> autoZoomRange = this.getAutoZoomRange();
            // Bounds are recomputed every frame; with ratio range 1 to 6 and camera maximum 8, the
            // linear range is 0 to (1/6 - 1) / (1/8 - 1) ≈ 0.952, which 16 steps of 0.06 reach
            // from 0.
            Range<Float> rangePercentage = Range.create(this.getPercentageByRatio(autoZoomRange.getLower()), this.getPercentageByRatio(autoZoomRange.getUpper()));
            // States 1 and 3 step up identically; state 2 matches no branch and holds the zoom.
            if (this.mZoomState == 1) {
                if (this.mCamera != null) {
                    this.mLinearZoom += 0.06F;
                    this.mLinearZoom = rangePercentage.clamp(this.mLinearZoom);
                    this.mCamera.getCameraControl().setLinearZoom(this.mLinearZoom);
                }
            } else if (this.mZoomState == 3) {
                if (this.mCamera != null) {
                    this.mLinearZoom += 0.06F;
                    this.mLinearZoom = rangePercentage.clamp(this.mLinearZoom);
                    this.mCamera.getCameraControl().setLinearZoom(this.mLinearZoom);
                }
            } else if (this.mZoomState == 0 && this.mCamera != null) {
                this.mLinearZoom -= 0.06F;
                this.mLinearZoom = rangePercentage.clamp(this.mLinearZoom);
                this.mCamera.getCameraControl().setLinearZoom(this.mLinearZoom);
            }
        }

        ImageData imageData = null;

        try {
            if (this.mCameraView != null) {
                // Rebuilds when rotation changed, the transform was invalidated, or the view's
                // contain mode differs from the one last used, the XOR catching a switch either
                // way.
                if (this.mImageAnalysis.getTargetRotation() != this.mRotation || !this.mTransform.flag || this.mCameraView.mIfContain ^ this.mIfContain) {
                    this.mImageAnalysis.setTargetRotation(this.mRotation);
                    this.mIfContain = this.mCameraView.mIfContain;
                    if (this.mCameraView.mPreviewView.getWidth() != 0 || this.mCameraView.mPreviewView.getHeight() != 0) {
                        RectF rectF1 = new RectF(0.0F, 0.0F, (float)this.mCameraView.mPreviewView.getWidth(), (float)this.mCameraView.mPreviewView.getHeight());
                        RectF rectF2 = new RectF(0.0F, 0.0F, (float)this.mResolution.getWidth(), (float)this.mResolution.getHeight());
                        this.mCameraView.mScanRegionView.setImageRect(rectF2);
                        if (!this.mIfContain) {
                            this.mMatrixForScanRegion.setRectToRect(rectF1, rectF2, Matrix.ScaleToFit.CENTER);
                            this.mMatrixForScanRegion.invert(this.mMatrixForScanRegion);
                        } else {
                            this.mMatrixForScanRegion.setRectToRect(rectF2, rectF1, Matrix.ScaleToFit.CENTER);
                        }

                        this.mCameraView.mScanRegionView.setMatrixForBoxUI(this.mMatrixForScanRegion);
                        this.mIsPreviewInitialized = true;
                        this.mTransform = new Transform(this.mMatrixForScanRegion);
                        // For a front camera the pre-operations apply first, mapping x to width -
                        // x, so the mirrored image lines up with the preview.
                        if (this.getCameraPosition() == 0) {
                            this.mTransform.matrix.preTranslate((float)this.mResolution.getWidth(), 0.0F);
                            this.mTransform.matrix.preScale(-1.0F, 1.0F);
                        }

                        this.mCameraView.setCoordinateTransform(this.mTransform);
                        this.mTransform.flag = true;
                    }
                }
            }

            // Row strides are divided by pixel stride to give row lengths in samples.
            ByteBuffer byteBufferY = imageProxy.getPlanes()[0].getBuffer();
            int rowStrideY = imageProxy.getPlanes()[0].getRowStride() / imageProxy.getPlanes()[0].getPixelStride();
            ByteBuffer byteBufferU = imageProxy.getPlanes()[1].getBuffer();
            int rowStrideU = imageProxy.getPlanes()[1].getRowStride() / imageProxy.getPlanes()[1].getPixelStride();
            ByteBuffer byteBufferV = imageProxy.getPlanes()[2].getBuffer();
            int rowStrideV = imageProxy.getPlanes()[2].getRowStride() / imageProxy.getPlanes()[2].getPixelStride();
            int paddingY = imageProxy.getPlanes()[0].getRowStride() - imageProxy.getWidth();
            int paddingU = imageProxy.getPlanes()[1].getRowStride() - imageProxy.getWidth() * imageProxy.getPlanes()[1].getPixelStride() / 2;
            int paddingV = imageProxy.getPlanes()[2].getRowStride() - imageProxy.getWidth() * imageProxy.getPlanes()[1].getPixelStride() / 2;
            // Pixel stride 2 means V and U share one interleaved buffer; the layout is Y plus
            // padding, then the first V byte, then the U buffer.
            if (imageProxy.getPlanes()[1].getPixelStride() == 2) {
                // Interleaved chroma: the first V byte followed by the U plane gives the NV21 VU layout.
                int length = byteBufferY.limit() + byteBufferU.limit() + 1 + paddingY + paddingU;
                if (this.mImageBytesData == null || this.mImageBytesData.length != length) {
                    this.mImageBytesData = new byte[length];
                }

                byteBufferV.get(this.mImageBytesData, byteBufferY.limit() + paddingY, 1);
                byteBufferU.get(this.mImageBytesData, byteBufferY.limit() + paddingY + 1, byteBufferU.limit());
                byteBufferY.get(this.mImageBytesData, 0, byteBufferY.limit());
            } else if (imageProxy.getPlanes()[1].getPixelStride() == 1) {
                // Planar chroma goes through the CameraX utility, which returns its own NV21
                // array.
                this.mImageBytesData = ImageUtil.yuv_420_888toNv21(imageProxy);
            }

            imageData = new ImageData();
            imageData.bytes = this.mImageBytesData;
            imageData.width = imageProxy.getWidth();
            imageData.height = imageProxy.getHeight();
            imageData.stride = rowStrideY;
            imageData.format = 3;
            imageData.orientation = imageProxy.getImageInfo().getRotationDegrees();
        } finally {
            // Closed in finally even when conversion throws, since the analysis use case waits for
            // the proxy to be closed before delivering the next frame; the bytes were already
            // copied out.
            if (imageProxy != null) {
                imageProxy.close();
            }

        }

        this.processSmartTorch(imageData);
        this.processFrame(imageData, mFrameId);
        ++mFrameId;
    }

    /**
     * At most once per 200 ms, and only while the torch is off now and was off at the previous
     * check, a brightness sample enters the ring; the button is shown when all four slots are
     * dark.
     */
    private void processSmartTorch(ImageData imageData) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.mIfUseSmartTorch && this.mCameraView != null && currentTimeMillis - this.mLastBrightnessDetectTime > 200L && mErrorCode == 0) {
            this.mLastBrightnessDetectTime = currentTimeMillis;
            boolean isTorchOn = this.mCamera.getCameraInfo().getTorchState().getValue() != null && this.mCamera.getCameraInfo().getTorchState().getValue() == 1;
            if (!isTorchOn && !this.mIsTorchOnLastDetect) {
                this.mIsDarkEnvList[this.mDarkEnvIndex % this.mIsDarkEnvList.length] = this.isInDarkEnvironment(imageData.bytes, imageData.width, imageData.height);
                ++this.mDarkEnvIndex;
                boolean isDarkEnv = true;
                boolean[] darkEnvList = this.mIsDarkEnvList;
                int count = darkEnvList.length;

                for(int index = 0; index < count; ++index) {
                    if (!darkEnvList[index]) {
                        isDarkEnv = false;
                        break;
                    }
                }

                this.mCameraView.setTorchButtonVisible(isDarkEnv);
            }

            this.mIsTorchOnLastDetect = isTorchOn;
        }

    }

    /**
     * Detaches the native listener registered by setIntermediateResultManager and clears the
     * stored id.
     */
    private void removeIntermediateResultManager() {
        NativeController.nativeRemoveDceInnerListener(this.mTempIrmInstance, this.mReceiverListenerId);
        this.mReceiverListenerId = 0L;
    }

    /**
     * Pulls mResolution back into the camera's supported sizes using presets 5 or 1, invalidates
     * the transform so analysis rebuilds the matrix, then posts a rebind that unbinds all three
     * use cases and binds preview and group again. It needs a non-empty resolution list, and
     * setResolution may itself call reopen again.
     */
    private void reopen() throws CameraEnhancerException {
        List<Size> formats = this.getAvailableResolutions();
        if (this.mResolution.getWidth() * this.mResolution.getHeight() > formats.get(0).getWidth() * formats.get(0).getHeight()) {
            this.setResolution(5);
        } else if (this.mResolution.getWidth() * this.mResolution.getHeight() < formats.get(formats.size() - 1).getWidth() * formats.get(formats.size() - 1).getHeight()) {
            this.setResolution(1);
        }

        this.mTransform.flag = false;
        if (this.mCameraProvider != null) {
            MainThread.handler.post(() -> {
                this.mCameraProvider.unbind(this.mPreview);
                this.mCameraProvider.unbind(this.mImageAnalysis);
                this.mCameraProvider.unbind(this.mImageCapture);
                if (this.mCameraView != null) {
                    this.mCamera = this.mCameraProvider.bindToLifecycle(this.mCameraLifecycle, this.mCameraSelector, this.mPreview);
                    this.mPreview.setSurfaceProvider(this.mSurfaceProvider);
                }

                this.mCamera = this.mCameraProvider.bindToLifecycle(this.mCameraLifecycle, this.mCameraSelector, this.mUseCaseGroup);
            });
        }

        DmLog.d(TAG, "Camera reopen.");
    }

    @SuppressLint({"RestrictedApi"})
    private Rect setCropedRect(DSRect dsRegion, ImageData frame) {
        float top = 0.0F;
        float bottom = 0.0F;
        float left = 0.0F;
        float right = 0.0F;
        if (dsRegion.measuredInPercentage) {
            if (this.mRotation == 1 || this.mRotation == 3) {
                left = dsRegion.left * (float)frame.width;
                right = dsRegion.right * (float)frame.width;
                top = dsRegion.top * (float)frame.height;
                bottom = dsRegion.bottom * (float)frame.height;
            } else if (this.mRotation == 0 || this.mRotation == 2) {
                left = dsRegion.top * (float)frame.width;
                right = dsRegion.bottom * (float)frame.width;
                bottom = (1.0F - dsRegion.left) * (float)frame.height;
                top = (1.0F - dsRegion.right) * (float)frame.height;
            }
        } else if (this.mRotation == 1 || this.mRotation == 3) {
            left = dsRegion.left;
            right = dsRegion.right;
            top = dsRegion.top;
            bottom = dsRegion.bottom;
        } else if (this.mRotation == 0 || this.mRotation == 2) {
            left = dsRegion.top;
            right = dsRegion.bottom;
            bottom = (float)frame.height - dsRegion.left;
            top = (float)frame.height - dsRegion.right;
        }

        Rect rect = new Rect((int)left, (int)top, (int)right, (int)bottom);
        if (this.mRotation == 2 || this.mRotation == 3) {
            rect.set(frame.width - rect.right, frame.height - rect.bottom, frame.width - rect.left, frame.height - rect.top);
        }

        // A selector taken from CameraInfo may report no facing, so facing is read from the
        // labelled camera list at the index given by the numeric id.
        Integer lensFacing = this.mCameraSelector.getLensFacing();
        if (lensFacing == null) {
            if (this.mCamerasList == null) {
                this.mCamerasList = this.getAllCameras();
            }

            if (this.mCamerasList[Integer.parseInt(this.mCameraId)].contains("FACING_FRONT_CAMERA_")) {
                lensFacing = CameraSelector.LENS_FACING_FRONT;
            } else {
                lensFacing = CameraSelector.LENS_FACING_BACK;
            }
        }

        // Front camera frames are mirrored horizontally.
        if (lensFacing == 0) {
            // For width 1920, a rect spanning x 100 to 500 becomes 1420 to 1820.
            rect.set(frame.width - rect.right, rect.top, frame.width - rect.left, rect.bottom);
        }

        return rect;
    }

    /**
     * Stores the value even without a camera, for initCameraSettings to reapply; a positive time
     * is clamped to the sensor's range with AE off, and zero or less restores AE mode 1 (on) only
     * when no manual ISO is set.
     */
    private void setExposureTime(long exposureTime) {
        this.mExposureTime = exposureTime;
        if (this.mCamera != null) {
            CaptureRequestOptions.Builder optionsBuilder = new CaptureRequestOptions.Builder();
            if (exposureTime > 0L) {
                long clampedExposureTime = exposureTime;

                try {
                    clampedExposureTime = this.mCameraManager.getCameraCharacteristics(this.mCameraId).get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE).clamp(exposureTime);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }

                optionsBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, 0).setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, clampedExposureTime);
                if (this.mISO < 0 && this.mCurrentISO != null) {
                    optionsBuilder.setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, this.mCurrentISO);
                }
            } else if (this.mISO < 0) {
                optionsBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, 1);
            }

            Camera2CameraControl.from(this.mCamera.getCameraControl()).setCaptureRequestOptions(optionsBuilder.build());
        }
    }

    /**
     * Stores and applies the distance only when a camera is bound; Camera2 takes it in diopters,
     * with AF mode 0 (off). Negative values are stored but send nothing.
     */
    private void setFocalLength(float focalDistance) {
        if (this.mCamera != null) {
            this.mFocalLength = focalDistance;
            if (focalDistance >= 0.0F) {
                CaptureRequestOptions.Builder optionsBuilder = (new CaptureRequestOptions.Builder()).setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, 0);
                CaptureRequestOptions options = optionsBuilder.setCaptureRequestOption(CaptureRequest.LENS_FOCUS_DISTANCE, focalDistance).build();
                options.getCaptureRequestOption(CaptureRequest.LENS_FOCUS_DISTANCE);
                Camera2CameraControl.from(this.mCamera.getCameraControl()).setCaptureRequestOptions(options);
            }
        }
    }

    /**
     * Requests a fixed range such as 30 to 30 fps; the value is also kept for initCameraSettings
     * when the camera opens.
     */
    private void setFrameRate(int frameRate) throws CameraEnhancerException {
        this.mFrameRateValue = frameRate;
        if (this.mCamera != null && this.mFrameRateValue > 0) {
            CaptureRequestOptions options = (new CaptureRequestOptions.Builder()).setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(this.mFrameRateValue, this.mFrameRateValue)).build();
            Camera2CameraControl.from(this.mCamera.getCameraControl()).setCaptureRequestOptions(options);
        }

    }

    /**
     * Mirror of setExposureTime: a positive ISO is clamped to the sensor's range with AE off, and
     * zero or less restores AE mode 1 only when no manual exposure is set.
     */
    private void setISO(int iso) {
        this.mISO = iso;
        if (this.mCamera != null) {
            CaptureRequestOptions.Builder optionsBuilder = new CaptureRequestOptions.Builder();
            if (iso > 0) {
                int clampedISO = this.mISO;

                try {
                    clampedISO = this.mCameraManager.getCameraCharacteristics(this.mCameraId).get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE).clamp(this.mISO);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }

                optionsBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, 0).setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, clampedISO);
                if (this.mExposureTime < 0L && this.mCurrentExposureTime != null) {
                    optionsBuilder.setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, this.mCurrentExposureTime);
                }
            } else if (this.mExposureTime < 0L) {
                optionsBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, 1);
            }

            Camera2CameraControl.from(this.mCamera.getCameraControl()).setCaptureRequestOptions(optionsBuilder.build());
        }
    }

    /**
     * Registers a native listener whose rectangles reach setZoomRegion through the handler; the
     * instance and listener id are kept so they can be removed later.
     */
    private void setIntermediateResultManager(long irmInstance) {
        this.mReceiver = new AutoZoomReceiver(this.mAutoZoomHandler);
        this.mReceiverListenerId = NativeController.nativeAddDceInnerListener(irmInstance, this.mReceiver);
        this.mTempIrmInstance = irmInstance;
    }

    private void setScanRegionView(DSRect region) {
        if (this.mCameraView != null) {
            try {
                this.mCameraView.setScanRegionView(region);
            } catch (CameraEnhancerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs on the handler's thread. The target window spans 30 to 70 percent of the view width and
     * 15 to 85 percent of its height, 300 to 700 by 300 to 1700 on a 1000x2000 view. A rectangle
     * mapped inside it sets zoom-in state 1, any overlap sets hold state 2, no overlap changes
     * nothing.
     */
    private void setZoomRegion(Rect rect) {
        if (mErrorCode == 0 && this.mIfAutoZoom && System.currentTimeMillis() - this.timeOfStartMove > 100L && this.mCameraView != null) {
            if (rect != null && this.mTransform != null) {
                RectF rectF1 = new RectF((float)this.mCameraView.getWidth() * 0.3F, (float)this.mCameraView.getHeight() * 0.15F, (float)this.mCameraView.getWidth() * 0.7F, (float)this.mCameraView.getHeight() * 0.85F);
                RectF rectF2 = new RectF(rect);
                this.mTransform.matrix.mapRect(rectF2);
                // intersect shrinks rectF1 only when both contains tests failed, so the test below
                // then yields state 2.
                if (rectF1.contains(rectF2) || rectF2.contains(rectF1) || rectF1.intersect(rectF2)) {
                    if (rectF1.contains(rectF2)) {
                        this.mZoomState = 1;
                    } else {
                        this.mZoomState = 2;
                    }

                    this.lastIsZoom = true;
                    this.timeToStartZoom = System.currentTimeMillis();
                }
            } else if (this.mIfNeedZoom || this.lastMifneedzoom) {
                this.mZoomState = 3;
                this.lastIsZoom = true;
                this.timeToStartZoom = System.currentTimeMillis();
                this.lastMifneedzoom = this.mIfNeedZoom;
            }

        }
    }

    /**
     * Copy-on-write list so the analysis thread can iterate while listeners are added or removed
     * elsewhere; the result is 0 in every case.
     */
    public int addListener(VideoFrameListener frameListener) {
        if (this.mVideoFrameListeners == null) {
            this.mVideoFrameListeners = new CopyOnWriteArrayList<>();
        }

        this.mVideoFrameListeners.add(frameListener);
        return 0;
    }

    /**
     * Stops fetching and empties the buffer before stopping the private lifecycle, which halts the
     * bound use cases.
     */
    public void close() throws CameraEnhancerException {
        this.mIsPreviewInitialized = false;
        this.stopFetching();
        this.clearBuffer();
        this.mCameraLifecycle.stop();
        DmLog.d(TAG, "Camera close.");
    }

    /**
     * Maps an image pixel through the view matrix, truncates, then multiplies by display density;
     * with scale 1.0417 and density 2.75, (100, 200) becomes (104, 208) and then (286, 572).
     * Returns null without a transform, view or point.
     */
    public Point convertPointToViewCoordinates(Point inputPoint) {
        if (this.mTransform != null && inputPoint != null && this.mCameraView != null) {
            float scale = this.mCameraView.getResources().getDisplayMetrics().density;
            Point transformedPoint = new Point(inputPoint);
            float[] point = new float[]{(float)transformedPoint.x, (float)transformedPoint.y};
            this.mTransform.matrix.mapPoints(point);
            transformedPoint.x = (int)point[0];
            transformedPoint.y = (int)point[1];
            transformedPoint.x = (int)((float)transformedPoint.x * scale);
            transformedPoint.y = (int)((float)transformedPoint.y * scale);
            return transformedPoint;
        } else {
            return null;
        }
    }

    /**
     * Fractional rectangles are scaled to the resolution and then by density only; pixel
     * rectangles go through the view matrix, are rounded, and are then scaled by density.
     * Fractions 0.1 to 0.9 on a 1080-wide image at density 2 give left 216 and right 1944.
     */
    public Rect convertRectToViewCoordinates(DSRect inputRect) {
        if (this.mTransform != null && inputRect != null && this.mCameraView != null) {
            float scale = this.mCameraView.getResources().getDisplayMetrics().density;
            Rect transformedRect = new Rect();
            if (inputRect.measuredInPercentage) {
                transformedRect.left = (int)(inputRect.left * (float)this.mResolution.getWidth());
                transformedRect.top = (int)(inputRect.top * (float)this.mResolution.getHeight());
                transformedRect.right = (int)(inputRect.right * (float)this.mResolution.getWidth());
                transformedRect.bottom = (int)(inputRect.bottom * (float)this.mResolution.getHeight());
                Matrix matrix = new Matrix();
                RectF rectF = new RectF(transformedRect);
                matrix.setScale(scale, scale);
                matrix.mapRect(rectF);
                rectF.round(transformedRect);

            } else {
                transformedRect.left = (int)inputRect.left;
                transformedRect.top = (int)inputRect.top;
                transformedRect.right = (int)inputRect.right;
                transformedRect.bottom = (int)inputRect.bottom;

                RectF rectF = new RectF(transformedRect);
                this.mTransform.matrix.mapRect(rectF);
                rectF.round(transformedRect);

                Matrix matrix = new Matrix();
                RectF acquiredRect = new RectF(transformedRect);
                matrix.setScale(scale, scale);
                matrix.mapRect(acquiredRect);
                acquiredRect.round(transformedRect);
            }

            return transformedRect;
        } else {
            return null;
        }
    }

    /**
     * Bits: 1 frame filter, 2 sensor control, 4 both regular and sharpness focus, 16 auto zoom, 32
     * smart torch; other bits are only cleared in the mask.
     */
    public void disableEnhancedFeatures(int features) {
        this.mFeaturesEnabled &= ~features;
        if ((features & 1) != 0) {
            this.enableFrameFilter(false);
        }

        if ((features & 4) != 0) {
            this.enableRegularAutoFocus(false);
            this.enableAutoFocusOnSharpnessChange(false);
        }

        if ((features & 16) != 0) {
            this.enableAutoZoom(false);
        }

        if ((features & 32) != 0) {
            this.mIfUseSmartTorch = false;
        }

        if ((features & 2) != 0) {
            try {
                this.enableSensorControl(false);
            } catch (CameraEnhancerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The mask is updated before each feature is switched on; when no sensor exists,
     * enableSensorControl's exception is caught and printed here, so the only trace is bit 2
     * cleared again.
     */
    public void enableEnhancedFeatures(int features) throws CameraEnhancerException {
        this.mFeaturesEnabled |= features;
        if ((features & 1) != 0) {
            this.enableFrameFilter(true);
        }

        if ((features & 4) != 0) {
            this.enableRegularAutoFocus(true);
            this.enableAutoFocusOnSharpnessChange(true);
        }

        if ((features & 16) != 0) {
            this.enableAutoZoom(true);
        }

        if ((features & 32) != 0) {
            this.mIfUseSmartTorch = true;
        }

        if ((features & 2) != 0) {
            try {
                this.enableSensorControl(true);
            } catch (CameraEnhancerException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.mCameraFocusUtil = null;
        this.removeIntermediateResultManager();
        this.mAutoZoomHandler.removeCallbacksAndMessages((Object)null);
    }

    /**
     * Prefixes each id with its facing, 0 front, 1 back, 2 external, so id 0 on a back camera
     * becomes FACING_BACK_CAMERA_0; returns null if the camera service cannot be read.
     */
    public String[] getAllCameras() {
        String[] cameraIdList = null;

        try {
            cameraIdList = this.mCameraManager.getCameraIdList();

            for(int i = 0; i < cameraIdList.length; ++i) {
                Integer lensFacing = this.mCameraManager.getCameraCharacteristics(cameraIdList[i]).get(CameraCharacteristics.LENS_FACING);
                if (lensFacing == 0) {
                    cameraIdList[i] = "FACING_FRONT_CAMERA_" + cameraIdList[i];
                } else if (lensFacing == 1) {
                    cameraIdList[i] = "FACING_BACK_CAMERA_" + cameraIdList[i];
                } else if (lensFacing == 2) {
                    cameraIdList[i] = "FACING_EXTERNAL_CAMERA_" + cameraIdList[i];
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return null;
        }

        return cameraIdList;
    }

    /**
     * Intersects the configured range with 1 to the camera maximum; a disjoint range collapses to
     * the nearest end, so 12 to 15 with maximum 10 gives 10 to 10.
     */
    public Range<Float> getAutoZoomRange() {
        Range<Float> range = new Range(1.0F, this.getMaxZoomFactor());
        if (this.mAutoZoomRangeInRatio.getLower() > range.getUpper()) {
            return Range.create(range.getUpper(), range.getUpper());
        } else if (this.mAutoZoomRangeInRatio.getUpper() < range.getLower()) {
            return Range.create(range.getLower(), range.getLower());
        } else {
            return range.intersect(this.mAutoZoomRangeInRatio);
        }
    }

    // Prefers 16:9 sizes (all sizes if there are none), sorted from the largest area down.
    public List<Size> getAvailableResolutions() {
        // Cached per camera id; when characteristics or the stream map are missing, an empty list
        // is cached and returned.
        List<Size> mSizes_back = (List)this.mCameraID_ResolutionList_Map.get(this.mCameraId);
        if (mSizes_back == null) {
            mSizes_back = new ArrayList();
            CameraCharacteristics characteristics = null;

            try {
                characteristics = this.mCameraManager.getCameraCharacteristics(this.mCameraId);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            if (characteristics != null) {
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map != null) {
                    Size[] jpegSizes = map.getOutputSizes(ImageFormat.YUV_420_888);
                    if (jpegSizes != null) {
                        for (Size jpegSize : jpegSizes) {
                            // 0.5625 is 9/16, exact in float, so 1920x1080 and 1080x1920 match
                            // while 1440x1080 at 0.75 does not.
                            if (jpegSize.getWidth() > jpegSize.getHeight() && (float)jpegSize.getHeight() / (float)jpegSize.getWidth() == 0.5625F || jpegSize.getWidth() < jpegSize.getHeight() && (float)jpegSize.getWidth() / (float)jpegSize.getHeight() == 0.5625F) {
                                mSizes_back.add(jpegSize);
                            }
                        }

                        if (mSizes_back.isEmpty()) {
                            Collections.addAll(mSizes_back, jpegSizes);
                        }

                        // Descending by area, so index 0 is the largest size and the last index
                        // the smallest.
                        Collections.sort(mSizes_back, (first, second) -> {
                            return second.getWidth() * second.getHeight() - first.getWidth() * first.getHeight();
                        });
                    }
                }
            }

            this.mCameraID_ResolutionList_Map.put(this.mCameraId, mSizes_back);
        }

        return mSizes_back;
    }

    @SuppressLint({"RestrictedApi"})
    public int getCameraPosition() {
        if (this.mCameraSelector.getLensFacing() != null) {
            return this.mCameraSelector.getLensFacing();
        } else {
            if (this.getAllCameras() != null) {
                String cameraPositionString = this.getAllCameras()[Integer.parseInt(this.mCameraId)];
                if (cameraPositionString.contains("FRONT")) {
                    return 0;
                }

                cameraPositionString.contains("BACK");
            }

            return 1;
        }
    }

    /**
     * Collapses CameraX states to 0 opening or pending, 1 open, 2 closing, 3 closed; with no bound
     * camera it returns 3.
     */
    public int getCameraState() {
        if (this.mCamera != null) {
            CameraState.Type state = this.mCamera.getCameraInfo().getCameraState().getValue().getType();
            switch (state) {
                case OPENING:
                case PENDING_OPEN:
                    return 0;
                case OPEN:
                    return 1;
                case CLOSING:
                    return 2;
                case CLOSED:
                default:
                    return 3;
            }
        } else {
            return 3;
        }
    }

    public CameraView getCameraView() {
        return this.mCameraView;
    }

    /**
     * Gathers zoom, focus, exposure and ISO limits; the focus, exposure and ISO values are read
     * for the first id CameraManager lists.
     */
    public Capabilities getCapabilities() {
        Capabilities capabilities = new Capabilities();
        capabilities.maxZoomFactor = this.getMaxZoomFactor();
        capabilities.minFocalLength = this.getMinFocalLength();
        capabilities.maxFocalLength = this.getMaxFocalLength();
        Range<Long> exposureTimeRange = this.getExposureRange();
        capabilities.minExposureTime = exposureTimeRange.getLower();
        capabilities.maxExposureTime = exposureTimeRange.getUpper();
        Range<Integer> ISORange = this.getISORange();
        capabilities.minISO = ISORange.getLower();
        capabilities.maxISO = ISORange.getUpper();
        return capabilities;
    }

    /**
     * Falls back to 0 to 0 when the range is missing or the service fails; the focus and ISO
     * getters below fall back to zeros the same way.
     */
    Range<Long> getExposureRange() {
        try {
            String[] cameraIdList = this.mCameraManager.getCameraIdList();
            CameraManager cameraManager = this.mCameraManager;
            Range<Long> rangeLong = cameraManager.getCameraCharacteristics(cameraIdList[0]).get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
            if (rangeLong != null) {
                return rangeLong;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        return new Range(0L, 0L);
    }

    public int getFocusMode() {
        return this.mFocusMode;
    }

    public int getFrameRate() {
        return this.mFps;
    }

    Range<Integer> getISORange() {
        try {
            String[] cameraIdList = this.mCameraManager.getCameraIdList();
            CameraCharacteristics characteristics = this.mCameraManager.getCameraCharacteristics(cameraIdList[0]);
            Range<Integer> rangeInteger = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            if (rangeInteger != null) {
                return (Range) characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        return new Range(0, 0);
    }

    public int getImageCaptureDistanceMode() {
        return this.mDistanceMode;
    }

    /**
     * Hyperfocal distance serves as the maximum and minimum focus distance as the minimum, both in
     * diopters.
     */
    Float getMaxFocalLength() {
        try {
            String[] cameraIdList = this.mCameraManager.getCameraIdList();
            CameraManager cameraManager = this.mCameraManager;
            Float aFloat = cameraManager.getCameraCharacteristics(cameraIdList[0]).get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
            if (aFloat != null) {
                return aFloat;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        return 0.0F;
    }

    Float getMinFocalLength() {
        try {
            String[] cameraIdList = this.mCameraManager.getCameraIdList();
            CameraManager cameraManager = this.mCameraManager;
            Float aFloat = cameraManager.getCameraCharacteristics(cameraIdList[0]).get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            if (aFloat != null) {
                return aFloat;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        return 0.0F;
    }

    public Size getResolution() {
        // Returns CameraX's chosen size as it reports it once the use case has resolution info,
        // otherwise the requested, display-oriented mResolution.
        return this.mImageAnalysis != null && this.mImageAnalysis.getResolutionInfo() != null ? this.mImageAnalysis.getResolutionInfo().getResolution() : this.mResolution;
    }

    public DSRect getScanRegion() {
        return this.mScanRegion;
    }

    /**
     * Before a camera is bound this is the pending id passed to selectCamera; after, the labelled
     * entry for mCameraId.
     */
    public String getSelectedCamera() {
        if (this.mCamera == null) {
            return this.mSelectedCameraId;
        } else {
            if (this.mCamerasList == null) {
                this.mCamerasList = this.getAllCameras();
            }

            return this.mCamerasList != null ? this.mCamerasList[Integer.parseInt(this.mCameraId)] : null;
        }
    }

    /**
     * Maps preset 0 to 5 to an area cap, picks the first, thus largest, size not above it, and
     * orients the result to the rotation. For sizes 4000x2250, 1920x1080 and 1280x720 with preset
     * 2 (cap 921,600) it picks 1280x720, returned as 720x1280 at rotation 0. With no fit, or an
     * unknown preset whose cap is 0, the smallest size is used.
     */
    Size getSizeFromListAndRotation(List<Size> acceptableFormats, int rotation, int resolution) {
        if (acceptableFormats != null && !acceptableFormats.isEmpty()) {
            int max_height = 0;
            int max_width = 0;
            switch (resolution) {
                case 0:
                    max_width = 1920;
                    max_height = 1080;
                    break;
                case 1:
                    max_width = 640;
                    max_height = 480;
                    break;
                case 2:
                    max_width = 1280;
                    max_height = 720;
                    break;
                case 3:
                    max_width = 1920;
                    max_height = 1080;
                    break;
                case 4:
                    max_width = 2688;
                    max_height = 1512;
                    break;
                case 5:
                    max_width = 4608;
                    max_height = 2592;
            }

            Size mRequestFormat = null;

            for (Size size : acceptableFormats) {
                if (size.getWidth() * size.getHeight() <= max_width * max_height) {
                    mRequestFormat = size;
                    break;
                }
            }

            if (mRequestFormat == null) {
                mRequestFormat = acceptableFormats.get(acceptableFormats.size() - 1);
                Log.w("DCE EnumResolution", this + " is smaller than the minimum 16:9 resolution supported which is " + mRequestFormat + ", therefore " + mRequestFormat + " was chosen. ");
            }

            if (rotation != 0 && rotation != 2) {
                return new Size(Math.max(mRequestFormat.getWidth(), mRequestFormat.getHeight()), Math.min(mRequestFormat.getWidth(), mRequestFormat.getHeight()));
            } else {
                return new Size(Math.min(mRequestFormat.getWidth(), mRequestFormat.getHeight()), Math.max(mRequestFormat.getWidth(), mRequestFormat.getHeight()));
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the last requested ratio, -1 if none; it is not read back from the camera and does
     * not follow auto zoom.
     */
    public float getZoomFactor() throws CameraEnhancerException {
        return this.mZoomRatio;
    }

    @Override
    public boolean hasNextImageToFetch() {
        return true;
    }

    /**
     * Merges the parsed settings into the current ones and applies them, while the algorithm
     * receives the caller's raw JSON string.
     */
    public void initEnhancedSettings(String settings) throws CameraEnhancerException {
        EnhancedSettings newEnhancedSettings = EnhancedSettings.fromJson(settings);
        this.mEnhancedSettings.mergeNew(newEnhancedSettings);
        this.parseEnhancedSettings(this.mEnhancedSettings);
        this.mCamAlgorithm.applySettings(settings);
    }

    /**
     * Lines are joined without separators; a missing file throws -10005, any other read error
     * leaves nothing applied.
     */
    public void initEnhancedSettingsFromFile(String filePath) throws CameraEnhancerException {
        String content = null;

        try {
            FileInputStream fis = new FileInputStream(filePath);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            content = sb.toString();
            bufferedReader.close();
            isr.close();
            fis.close();
        } catch (IOException e) {
            if (e instanceof FileNotFoundException) {
                throw new CameraEnhancerException(-10005, "Can not find the file.");
            }
            content = null;
        }

        if (content != null) {
            EnhancedSettings newSettings = EnhancedSettings.fromJson(content);
            this.mEnhancedSettings.mergeNew(newSettings);
            this.parseEnhancedSettings(this.mEnhancedSettings);
            this.mCamAlgorithm.applySettings(content);
        }

    }

    /**
     * Invalid JSON throws -10030 before anything is applied; camera values are applied before the
     * algorithm sees the text, so they remain even if the algorithm then rejects it.
     */
    public void initSystemSettings(String settings) throws CameraEnhancerException {
        JSONObject systemSettings = null;

        try {
            systemSettings = new JSONObject(settings);
        } catch (JSONException e) {
            throw new CameraEnhancerException(-10030, "Failed to parse the JSON data.");
        }

        this.parseSystemSettingsJson(systemSettings);
        int error = this.mCamAlgorithm.applySettings(systemSettings.toString());
        if (error == -10030) {
            throw new CameraEnhancerException(error, "Failed to parse the JSON data.");
        }
    }

    /**
     * Applies only the camera values from the file; unlike initSystemSettings it does not pass the
     * settings to the algorithm.
     */
    public void initSystemSettingsFromFile(String filePath) throws CameraEnhancerException {
        String content = null;

        try {
            FileInputStream fis = new FileInputStream(filePath);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            content = sb.toString();
            bufferedReader.close();
            isr.close();
            fis.close();
        } catch (IOException e) {
            if (e instanceof FileNotFoundException) {
                throw new CameraEnhancerException(-10005, "Can not find the file.");
            }
            content = null;
        }

        JSONObject systemSettings = null;

        try {
            systemSettings = new JSONObject(content);
        } catch (JSONException e) {
            throw new CameraEnhancerException(-10030, "Failed to parse the JSON data.");
        }

        this.parseSystemSettingsJson(systemSettings);
    }

    /**
     * Fetching starts before the private lifecycle, so the buffer is ready when the first frame
     * arrives.
     */
    public void open() throws CameraEnhancerException {
        this.startFetching();
        this.mCameraLifecycle.start();
        DmLog.d(TAG, "Camera open.");
    }

    public String outputEnhancedSettings() {
        return this.mEnhancedSettings.toJsonString();
    }

    public void outputEnhancedSettingsToFile(String filePath) {
        String strSettings = this.mEnhancedSettings.toJsonString();

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(filePath));
            writer.write(strSettings);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The listener list is created by addListener, so this needs at least one earlier addListener
     * call.
     */
    public void removeListener(VideoFrameListener frameListener) {
        this.mVideoFrameListeners.remove(frameListener);
    }

    /**
     * Replaces settings with defaults and reapplies them to the focus helper and the algorithm.
     */
    public void resetEnhancedSettings() {
        this.mEnhancedSettings = EnhancedSettings.getDefault();
        this.parseEnhancedSettings(this.mEnhancedSettings);
        this.mCamAlgorithm.applySettings(this.mEnhancedSettings.toJsonString());
    }

    /**
     * Sends AF mode 4 (continuous picture) and AE mode 1 (on); stored manual values stay set, so
     * initCameraSettings reapplies them on the next camera open.
     */
    public void resetSystemSettings() {
        if (this.mCamera != null) {
            CaptureRequestOptions options = (new CaptureRequestOptions.Builder()).setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, 4).setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, 1).build();
            Camera2CameraControl.from(this.mCamera.getCameraControl()).setCaptureRequestOptions(options);
        }
    }

    /**
     * A later parseEnhancedSettings call overwrites this range with the factors from the settings.
     */
    public void setAutoZoomRange(Range<Float> rangeInRatio) {
        this.mAutoZoomRangeInRatio = rangeInRatio;
    }

    public void setCameraStateListener(CameraStateListener listener) {
        this.mCameraStateListener = listener;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void setCameraView(final CameraView view) {
        if (view == null) {
            this.mCameraView = null;
        } else {
            this.mIsPreviewInitialized = false;
            this.mCameraView = view;
            this.initDefaultPreviewMatrix();
            WindowManager wm = (WindowManager)APPLICATION.getSystemService(Context.WINDOW_SERVICE);
            int rotation = wm.getDefaultDisplay().getRotation();
            (new OrientationLiveData(view.getContext().getApplicationContext(), rotation)).observe(this.mLifecycleOwner, (integer) -> {
                this.mRotation = integer;
                if (this.mCameraProvider != null && this.mPreview != null) {
                    this.mCameraProvider.unbind(this.mPreview);
                    this.mPreview.setTargetRotation(integer);
                    this.mCameraProvider.bindToLifecycle(this.mCameraLifecycle, this.mCameraSelector, this.mPreview);
                }

            });
            if (this.mScanRegion != null) {
                this.setScanRegionView(this.mScanRegion);
                this.mCameraView.setScanRegionMaskVisible(true);
            }

            if (this.mCameraProvider != null) {
                // Runs through the view's queue, after any pending layout, and checks the provider
                // again since it may have changed.
                view.post(() -> {
                    if (this.mCameraProvider != null && !this.mCameraProvider.isBound(this.mPreview)) {
                        this.mCamera = this.mCameraProvider.bindToLifecycle(this.mCameraLifecycle, this.mCameraSelector, this.mPreview);
                    }

                    this.mPreview.setSurfaceProvider(this.mSurfaceProvider);
                });
            }

            final GestureDetector gestureDetector = new GestureDetector(this.mCameraView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public final boolean onDown(MotionEvent e) {
                    // onDown must return true for the detector to go on and report onSingleTapUp.
                    return true;
                }

                @Override
                public final boolean onSingleTapUp(MotionEvent e) {
                    if (CameraEnhancer.this.mCamera != null && CameraEnhancer.this.mCameraView != null && CameraEnhancer.this.mCameraView.mPreviewView != null) {
                        MeteringPoint point = CameraEnhancer.this.mCameraView.mPreviewView.getMeteringPointFactory().createPoint(e.getX(), e.getY());
                        FocusMeteringAction action = (new FocusMeteringAction.Builder(point)).build();
                        CameraEnhancer.this.mCamera.getCameraControl().startFocusAndMetering(action);
                    }

                    return false;
                }
            });
            // Consumes every touch on the preview and feeds it to the detector.
            this.mCameraView.mPreviewView.setOnTouchListener((v, event) -> {
                gestureDetector.onTouchEvent(event);
                return true;
            });
            CustomizedBtnView btnTorch = view.btnTorch;
            if (btnTorch != null) {
                btnTorch.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public final boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public final boolean onSingleTapUp(MotionEvent e) {
                        try {
                            // Toggles from the stored flag, not from the camera's reported torch
                            // state.
                            if (!CameraEnhancer.this.mIfTorchOn) {
                                CameraEnhancer.this.turnOnTorch();
                            } else {
                                CameraEnhancer.this.turnOffTorch();
                            }
                        } catch (CameraEnhancerException exception) {
                            exception.printStackTrace();
                        }

                        return super.onSingleTapUp(e);
                    }
                });
            }

        }
    }

    public void setImageCaptureDistanceMode(int mode) {
        this.mDistanceMode = mode;
    }

    /**
     * Picks the best size for the preset and, only when it differs from mResolution in both
     * orientations, rebuilds use cases and reopens on the main thread; off the main thread the
     * work is posted and a failing reopen is rethrown as a RuntimeException there.
     */
    public void setResolution(int resolution) throws CameraEnhancerException {
        List<Size> acceptableFormats = this.getAvailableResolutions();
        if (acceptableFormats == null) {
            throw new CameraEnhancerException("Can not obtain any supported resolution.");
        } else {
            Size requestResolution = this.getSizeFromListAndRotation(acceptableFormats, this.mRotation, resolution);
            if (requestResolution == null) {
                requestResolution = acceptableFormats.get(acceptableFormats.size() - 1);
            }

            // 1080x1920 and 1920x1080 count as the same size, so a rotation-only difference does
            // not rebuild.
            if ((this.mResolution.getWidth() != requestResolution.getWidth() || this.mResolution.getHeight() != requestResolution.getHeight()) && (this.mResolution.getWidth() != requestResolution.getHeight() || this.mResolution.getHeight() != requestResolution.getWidth())) {
                this.mResolution = requestResolution;
                if (Thread.currentThread() == MainThread.handler.getLooper().getThread()) {
                    this.initCameraXParam();
                    this.reopen();
                } else {
                    MainThread.handler.post(() -> {
                        this.initCameraXParam();

                        try {
                            this.reopen();
                        } catch (CameraEnhancerException e) {
                            throw new RuntimeException(e);
                        }
                    });
                }

            }
        }
    }

    /**
     * Rejects reversed edges with -10038, equal edges are allowed; a copy is clamped and stored so
     * the caller's object is not changed, and null clears the region and hides the mask.
     */
    public void setScanRegion(DSRect region) throws CameraEnhancerException {
        if (region != null) {
            if (region.left > region.right || region.top > region.bottom) {
                throw new CameraEnhancerException(-10038, "The input parameter is invalid.");
            }

            DmLog.d(TAG, "Set scan region: " + region);
        }

        if (region == null) {
            this.mScanRegion = null;
            if (this.mCameraView != null && this.mCameraView.mPreviewView != null) {
                this.setScanRegionView((DSRect)null);
                this.mCameraView.setScanRegionMaskVisible(false);
            }

            DmLog.d(TAG, "Set scan region: null.");
        } else {
            DSRect dsRect = new DSRect();
            dsRect.left = region.left;
            dsRect.right = region.right;
            dsRect.top = region.top;
            dsRect.bottom = region.bottom;
            dsRect.measuredInPercentage = region.measuredInPercentage;
            this.mScanRegion = dsRect;
            this.mScanRegion = this.fitRegion(dsRect);
            if (this.mCameraView != null) {
                this.setScanRegionView(this.mScanRegion);
                this.mCameraView.setScanRegionMaskVisible(true);
            }

        }
    }

    /**
     * Stores any value; only a positive one is sent to a bound camera, and auto zoom's linear
     * steps override it while active.
     */
    public void setZoomFactor(float factor) throws CameraEnhancerException {
        this.mZoomRatio = factor;
        if (this.mCamera != null && factor > 0.0F) {
            this.mCamera.getCameraControl().setZoomRatio(factor);
        }

    }

    @SuppressLint({"RestrictedApi"})
    public void takePhoto(PhotoListener photoListener) throws CameraEnhancerException {
        if (this.mImageCapture != null) {
            this.mImageCapture.setTargetRotation(this.mRotation);
            MainThread.handler.post(new PhotoTaker(this, photoListener));
        }
    }

    /**
     * The flag is kept so initCameraSettings can reapply it when the camera opens; the button
     * image changes on the view's thread. turnOnTorch below does the same for on.
     */
    public void turnOffTorch() throws CameraEnhancerException {
        this.mIfTorchOn = false;
        if (this.mCamera != null) {
            this.mCamera.getCameraControl().enableTorch(false);
        }
        if (this.mCameraView != null) {
            this.mCameraView.post(() -> {
                CameraView cameraView = this.mCameraView;
                cameraView.btnTorch.setBackground(cameraView.imgTorchClose);
            });
        }
    }

    public void turnOnTorch() throws CameraEnhancerException {
        this.mIfTorchOn = true;
        if (this.mCamera != null) {
            this.mCamera.getCameraControl().enableTorch(true);
        }
        if (this.mCameraView != null) {
            this.mCameraView.post(() -> {
                CameraView cameraView = this.mCameraView;
                cameraView.btnTorch.setBackground(cameraView.imgTorchOpen);
            });
        }
    }

    /**
     * Forwards non-null rectangles from the native side to the handler, moving them onto its
     * looper thread.
     */
    static final class AutoZoomReceiver implements InnerCapturedResultListener {
        private final Handler handler;

        public AutoZoomReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public final void onAutoZoomRectReceived(Rect rect) {
            if (rect != null) {
                Message msg = this.handler.obtainMessage();
                msg.obj = rect;
                this.handler.sendMessage(msg);
            }
        }
    }

    /**
     * Owns the registry the use cases are bound to; start, stop and destroy move it between
     * states, applied immediately on the main thread or posted there from other threads.
     */
    private static final class LifecycleHolder implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        public LifecycleHolder() {
        }

        private void applyLifecycleEvent(Lifecycle.Event event) {
            this.registry.handleLifecycleEvent(event);
        }

        // Lifecycle events must be handled on the main thread.
        private void dispatchLifecycleEvent(Lifecycle.Event event) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                this.registry.handleLifecycleEvent(event);
            } else {
                MainThread.handler.post(() -> {
                    this.applyLifecycleEvent(event);
                });
            }

        }

        public final void start() {
            this.dispatchLifecycleEvent(Lifecycle.Event.ON_START);
        }

        public final void stop() {
            this.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP);
        }

        public final void destroy() {
            this.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }

        @Override
        public final Lifecycle getLifecycle() {
            return this.registry;
        }
    }

    /**
     * Unbinds analysis, which stops the frame stream, binds the capture use case and takes a
     * picture delivered on an I/O executor to the callback; it does nothing before the provider
     * exists.
     */
    static final class PhotoTaker implements Runnable {
        CameraEnhancer cameraEnhancer;
        ImageCapture.OnImageCapturedCallback callback;
        PhotoListener listener;

        public PhotoTaker(CameraEnhancer cameraEnhancer, PhotoListener listener) {
            this.cameraEnhancer = cameraEnhancer;
            this.callback = new PhotoCaptureCallback(listener, cameraEnhancer);
            this.listener = listener;
        }

        @Override
        @SuppressLint({"RestrictedApi"})
        public final void run() {
            if (this.cameraEnhancer.mCameraProvider != null) {
                this.cameraEnhancer.mCameraProvider.unbind(cameraEnhancer.mImageAnalysis);
                this.cameraEnhancer.mCamera = this.cameraEnhancer.mCameraProvider.bindToLifecycle(this.cameraEnhancer.mCameraLifecycle, this.cameraEnhancer.mCameraSelector, this.cameraEnhancer.mImageCapture);
                this.cameraEnhancer.mImageCapture.takePicture(CameraXExecutors.ioExecutor(), this.callback);
            }

        }
    }

    /**
     * Class initialisation creates the single shared instance once, on first access to this
     * holder, and the JVM makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final CameraEnhancer instance = new CameraEnhancer();
    }
}
