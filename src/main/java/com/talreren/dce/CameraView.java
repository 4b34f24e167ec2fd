package com.talreren.dce;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Range;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.core.content.res.ResourcesCompat;

import com.talreren.core.basic_structures.DSRect;
import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.log.DmLog;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The CameraView class provides a view for camera preview.
 * It can be added either through xml file or an explicit instantiation.
 */
public class CameraView extends FrameLayout {
	/**
	 * Key 999 in mLayerContainer.layers is the tip layer. getDrawingLayer, getAllDrawingLayers and
	 * deleteUserDefinedDrawingLayer hide it from callers, and clearUserDefinedDrawingLayer keeps
	 * it.
	 */
	private static final String TAG = "DCECameraView";
	PreviewView mPreviewView;
	BoxView mScanRegionView;
	CustomizedBtnView btnTorch;
	CameraViewCanvas mLayerCanvas;
	DrawingLayerContainer mLayerContainer;
	boolean mIfContain;
	private boolean mIsOverlayVisible;
	private Transform mTransformForOverlay;
	private boolean isTipLayerVisible;
	private TipConfig mTipConfig;
	Drawable imgTorchOpen = ResourcesCompat.getDrawable(getResources(), R.drawable.flash_on, null);
	Drawable imgTorchClose = ResourcesCompat.getDrawable(getResources(), R.drawable.flash_off, null);
	private Point mTorchPosition;

	/**
	 * A single timer thread runs every tip auto-dismiss task. onDetachedFromWindow cancels it, and
	 * onAttachedToWindow replaces it with a new one.
	 */
	private Timer mTimer = new Timer();
	private TimerTask mTipDismissTask;
	/**
	 * Layer changes are forwarded as a message so the overlay transform and redraw run on
	 * mLayerCanvasHandler's looper rather than on the caller's thread.
	 */
	private final DrawingLayer.DrawingLayerListener mLayerListener = (items, needsRedraw, id) -> {
		if (mLayerCanvas == null) {
			return;
		}
		Message msg = this.mLayerCanvasHandler.obtainMessage();
		msg.obj = items;
		this.mLayerCanvasHandler.sendMessage(msg);
	};

	/**
	 * Bound to the looper of the thread that constructs the view, so handleMessage runs on that
	 * thread.
	 */
	private final Handler mLayerCanvasHandler = new 
	Handler(Looper.myLooper()) {
		@Override
		@SuppressLint("UnsafeOptInUsageError")
		public final void handleMessage(@NonNull Message msg) {
			if (mLayerCanvas == null) {
				return;
			}
			CopyOnWriteArrayList<DrawingItem> items = (CopyOnWriteArrayList<DrawingItem>) msg.obj;
			// An empty or null list still triggers a redraw so that cleared items disappear from
			// the canvas.
			if (items == null || items.size() == 0) {
				mLayerCanvas.postInvalidate();
				return;
			}
			for (DrawingItem item:items) {
				// Every item gets the current overlay transform before the redraw, so items added
				// after setCoordinateTransform are mapped the same way as older ones.
				if (mTransformForOverlay != null) {
					item.setTransform(mTransformForOverlay);
				}
			}
			mLayerCanvas.postInvalidate();
		}
	};

	private final Handler mDBROverlayHandler = new 
	Handler(Looper.myLooper()) {
		@Override
		@SuppressLint("UnsafeOptInUsageError")
		public final void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			if (mLayerCanvas == null) {
				return;
			}
			// Layer 2 is the layer that drawCvrResult fills with barcode items.
			DrawingLayer layer = getDrawingLayer(2);
			ArrayList<Point> pointList = (ArrayList<Point>)msg.obj;
			if (pointList == null || pointList.size() == 0) {
				layer.clearDrawingItems();
			}
			else {
				ArrayList<DrawingItem> itemList = new ArrayList<>();
				// Points arrive as consecutive groups of four, one quadrilateral per group. For
				// example, 8 points give two QuadDrawingItems. A count that is not a multiple of
				// four makes pointList.get go past the end.
				for (int i = 0;i < pointList.size();i+= 4)
				{
					Quadrilateral quadrilateral = new Quadrilateral();
					for (int j = 0;j < 4;j++)
					{
						quadrilateral.points[j] = pointList.get(i + j);
					}
					itemList.add(new QuadDrawingItem(quadrilateral));
				}
				layer.setDrawingItems(itemList);
			}
		}
	};

	/**
	 * Return if the torch button is visible.
	 * @return True if the torch button is visible.
	 */
	public boolean getTorchButtonVisible() {
		return btnTorch.getVisibility() == VISIBLE;
	}

	/**
	 * Get the visible region rectangle on video. It is normalized to [0, 1]. Width / height matches aspect ratio of video.
	 * @return Visible region rectangle.
	 */
	public DSRect getVisibleRegionOfVideo() {
		// The video is taken as 16:9, portrait when the display rotation is 0 or 180, otherwise
		// landscape.
		Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); // get the default display
		RectF visible; // Step 1: get the size of visible video.
		if (display.getRotation() == Surface.ROTATION_0 || display.getRotation() == Surface.ROTATION_180) {
			visible = new RectF(0.f, 0.f, 9.f, 16.f);
		} else {
			visible = new RectF(0.f, 0.f, 16.f, 9.f);
		}
		RectF container = new RectF(0.f, 0.f, this.getWidth(), this.getHeight()); // Step 2: locate the rectangle of visible video in this view.
		Matrix mat = new Matrix();
		// Fits the view into the video rectangle with CENTER, then divides by the video size to
		// get [0, 1]. Example: a 1080x1920 view at rotation 90 gives a scale of min(16/1080,
		// 9/1920) = 0.0046875, a mapped width of 5.0625 and a left offset of 5.46875, so left is
		// about 0.342 and right about 0.658. A portrait 1080x1920 view maps to the full 0..1.
		mat.setRectToRect(container, visible, Matrix.ScaleToFit.CENTER);
		mat.mapRect(container);
		return new DSRect(container.left / visible.width(), container.top / visible.height(), container.right / visible.width(), container.bottom / visible.height(), true); // Step 3: return the normalized coordinates.
	}

	/**
	 * Return if the scan laser is visible.
	 * @return True if the scan laser is visible.
	 */
	public boolean isScanLaserVisible() {
		return mScanRegionView.getScanLaserVisible();
	}

	/**
	 * Return if the scan region mask is visible.
	 * @return True if the scan region mask is visible.
	 */
	public boolean isScanRegionMaskVisible() {
		return mScanRegionView.getScanRegionMaskVisible();
	}

	/**
	 * Set the size, position, background and icons of the torch button.
	 * @param point The top-left coordinate of the torch button on the screen.
	 * @param sizeInDp width of the torch button.
	 * @param sizeInDp1 height of the torch button.
	 * @param open the Drawable to be set as the background of the torch button when the flashlight is on.
	 * @param close the Drawable to be set as the background of the torch button when the flashlight is off.
	 */
	public void setTorchButton(Point point, int sizeInDp, int sizeInDp1, Drawable open, Drawable close) {
		// The layout params are changed here but only applied on the main thread. The size in dp
		// is converted with the current display density.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)btnTorch.getLayoutParams();
		params.width = (int)dp2px(sizeInDp);
		params.height = (int)dp2px(sizeInDp1);
		MainThread.handler.post(new Runnable() {
			@Override
			public void run() {
				btnTorch.setLayoutParams(params);
			}
		});

		onlySetTorchBtnPos(point);

		if (open != null) {
			imgTorchOpen = open;
		}
		if (close != null) {
			imgTorchClose = close;
		}

		MainThread.handler.post(new Runnable() {
			@Override
			public void run() {
				// The button always starts with the "off" icon after this call, whatever the torch
				// state is.
				btnTorch.setBackground(imgTorchClose);
			}
		});
	}

	/**
	 * Set the position of the torch button and make it visible.
	 * @param point The top-left coordinate of the torch button on the screen.
	 */
	public void setTorchButton(Point point) {
		if (point != null) {
			mTorchPosition = new Point(point);
		}
		// Before layout the width and height are 0, so the position is only stored. onMeasure
		// clamps and applies it later.
		if (getWidth() != 0 && getHeight() != 0) {
			Range rangeX;
			// android.util.Range requires lower <= upper. When the button is larger than the view
			// the difference is negative, so the bounds are swapped. The clamp then allows a
			// negative offset down to that difference.
			if (getWidth() - btnTorch.getWidth() > 0) {
				rangeX = new Range(0, px2dp(getWidth() - btnTorch.getWidth()));
			} else {
				rangeX = new Range(px2dp(getWidth() - btnTorch.getWidth()), 0);
			}

			Range rangeY;
			if (getHeight() - btnTorch.getHeight() > 0) {
				rangeY = new Range(0, px2dp(getHeight() - btnTorch.getHeight()));
			} else {
				rangeY = new Range(px2dp(getHeight() - btnTorch.getHeight()), 0);
			}

			mTorchPosition.x = (int)rangeX.clamp(mTorchPosition.x);
			mTorchPosition.y = (int)rangeY.clamp(mTorchPosition.y);
			btnTorch.setX(dp2px(this.mTorchPosition.x));
			btnTorch.setY(dp2px(this.mTorchPosition.y));
		}

		if (btnTorch.getVisibility() != VISIBLE) {
			MainThread.handler.post(() -> setTorchButtonVisible(true));
		}
	}

	/**
	 * Show/hide the torch button.
	 * @param visible True if the torch button is visible.
	 */
	public void setTorchButtonVisible(boolean visible) {
		MainThread.handler.post(new Runnable() {
			@Override
			public void run() {
				if (visible) {
					btnTorch.setVisibility(VISIBLE);
				} else {
					btnTorch.setVisibility(INVISIBLE);
				}
			}
		});
	}

	/**
	 * Set a TipConfig object to be used for showing tip messages on the screen.
	 * @param tipConfig The TipConfig object to set.
	 */
	public void setTipConfig(TipConfig tipConfig) {
		mTipConfig = tipConfig;
	}

	/**
	 * Show/hide the tip message.
	 * @param visible Set whether the tip message is visible.
	 */
	public void setTipVisible(boolean visible) {
		isTipLayerVisible = visible;
		if (!visible) {
			// Hiding removes the tip layer entirely. updateTipMessage recreates it through
			// getLayer(999) the next time it is shown.
			mLayerContainer.layers.remove(999);
			mLayerCanvas.invalidate();
		}
	}


	/**
	 * Show/hide the semi-transparent rectangle region which is used to indicate the area to focus on.
	 * @param visible Set whether the scan region mask is visible.
	 */
	public void setScanRegionMaskVisible(boolean visible) {
		mScanRegionView.setScanRegionMaskVisible(visible);
	}

	/**
	 * Show/hide the scanning laser.
	 * @param visible Set whether the scanning laser is visible.
	 */
	public void setScanLaserVisible(boolean visible) {
		mScanRegionView.setScanLaserVisible(visible);
	}

	/**
	 * Set the style of the semi-transparent rectangle region which is used to indicate the area to focus on.
	 * @param color color of the line.
	 * @param strokeWidth stroke width of the line.
	 * @param dashGap dash gap size of the line.
	 */
	public void setScanRegionMaskStyle(final int color, final int strokeWidth, final float dashGap) {
		MainThread.handler.post(() -> mScanRegionView.setScanRegionMaskStyle(color, strokeWidth, dashGap));
	}

	public CameraView(@NonNull Context context) {
		this(context, null);
	}

	public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public CameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		LayoutInflater.from(context).inflate(R.layout.camera_view, this);
		mPreviewView = findViewById(R.id.dce_preview_view);
		// COMPATIBLE mode makes the preview use a TextureView, which can be overlaid and
		// transformed along with the sibling views.
		mPreviewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
		mScanRegionView = findViewById(R.id.dce_scan_region_view);
		btnTorch = findViewById(R.id.dce_btn_torch);
		mLayerCanvas = findViewById(R.id.dce_layer_canvas);
		mLayerContainer = new DrawingLayerContainer();
		mLayerCanvas.drawingLayers = mLayerContainer.layers;
		mTorchPosition = new Point(px2dp(getResources().getDimension(R.dimen.torch_button_default_left)), px2dp(getResources().getDimension(R.dimen.torch_button_default_top)));

		// The application context is recorded only the first time. Later views never overwrite it.
		if (CameraEnhancer.APPLICATION == null) {
			CameraEnhancer.APPLICATION = context.getApplicationContext();
		}

		DmLog.d(TAG, "CameraView created.");
	}

	/**
	 * delayTime is in milliseconds. removeTip runs on the timer thread, not the UI thread.
	 */
	private void autoDismissTip(long delayTime) {
		final TimerTask task = new TimerTask() {
			@Override
			public final void run() {
				removeTip();
			}
		};
		if (mTipDismissTask != null) {
			mTipDismissTask.cancel();
		}
		mTipDismissTask = task;
		this.mTimer.schedule(task, delayTime);
	}

	/**
	 * Clear all drawings of user defined layer.
	 */
	public void clearUserDefinedDrawingLayer() {
		// The tip layer is saved before the clear and put back afterwards, so clearing user layers
		// keeps the tip.
		DrawingLayer temp = mLayerContainer.layers.get(999);
		mLayerContainer.layers.clear();
		if (temp != null) {
			mLayerContainer.layers.put(999, temp);
		}
		mLayerCanvas.postInvalidate();
		DmLog.d(TAG, "cleared user defined layer.");
	}


	/**
	 * Create a drawing layer.
	 * @return The drawing layer.
	 */
	public DrawingLayer createDrawingLayer() {
		DrawingLayer layer = mLayerContainer.createLayer();
		// ifHasListener prevents attaching mLayerListener twice when createLayer returns a layer
		// that already has one.
		if (!layer.ifHasListener) {
			layer.setListener(mLayerListener);
			DmLog.d(TAG, "Drawing layer created: " + layer.getId());
		}
		return layer;
	}

	/**
	 * Delete the user defined drawing layer with layer id.
	 * If you want to remove all drawing layers, just call `clearUserDefinedDrawingLayer`.
	 * If you want to remove tip drawing layer, call `setTipVisible(false)`.
	 * @param id layer id.
	 */
	public void deleteUserDefinedDrawingLayer(int id) {
		// The tip layer cannot be deleted through this method. setTipVisible(false) is the way to
		// remove it.
		if (id == 999) {
			return;
		}
		mLayerContainer.layers.remove(id);
		mLayerCanvas.postInvalidate();
		DmLog.d(TAG, "deleted user defined layer:" + id);
	}

	/**
	 * Get all user defined drawing layers.
	 * @return drawing layer array.
	 */
	public DrawingLayer[] getAllDrawingLayers() {
		int length = mLayerContainer.layers.size();
		// The array is sized without the tip layer so that it matches the entries copied below.
		if (mLayerContainer.layers.containsKey(999)) length -= 1;
		DrawingLayer[] drawingLayers = new DrawingLayer[length];
		int i = 0;
		for (Map.Entry<Integer, DrawingLayer> entry : mLayerContainer.layers.entrySet()) {
			if (entry.getKey() != 999) {
				drawingLayers[i] = entry.getValue();
				i += 1;
			}
		}
		return drawingLayers;
	}

	/**
	 * Get the specified drawing layer by `DrawingLayerId`.
	 * @param id The layer id to get.
	 * @return The drawing layer with the specified id or null if the layer doesn't exist.
	 */
	public DrawingLayer getDrawingLayer(int id) {
		if (id == 999) {
			return null;
		}
		DrawingLayer layer = mLayerContainer.getLayer(id);
		// Layers obtained here are wired to mLayerListener so that their later changes redraw the
		// canvas.
		if (layer != null && !layer.ifHasListener) {
			layer.setListener(mLayerListener);
		}
		return layer;
	}

	/**
	 * Set a custom `DrawingItem` onclick listener on view.
	 * @param listener The drawingItemClick listener to set.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void setDrawingItemClickListener(final DrawingItemClickListener listener) {
		// A null listener leaves any previously set touch listener in place.
		if (listener == null) {
			return;
		}

		mLayerCanvas.setOnTouchListener((view, event) -> {
			if (event.getAction() != MotionEvent.ACTION_DOWN || mLayerContainer.layers.isEmpty()) {
				return false;
			}

			// Layers are walked from the highest id down and items from last to first. Every quad
			// that contains the touch receives onClick, not only the topmost one.
			for (Map.Entry<Integer, DrawingLayer> entry : mLayerContainer.layers.descendingMap().entrySet()) {
				int size = entry.getValue().getDrawingItems().size();
				if (size <= 0) {
					continue;
				}
				
				for (int i = size - 1; i >= 0; i--) {
					DrawingItem item = entry.getValue().getDrawingItems().get(i);
					if (item instanceof QuadDrawingItem) {
						boolean isInArea;
						PointF[] points = ((QuadDrawingItem) item).virtualDrawingArea;
						Point touchPoint = new Point((int)event.getX(), (int)event.getY());

						// Hit testing uses the on-screen area recorded when the item was drawn.
						// Items not yet drawn have no area and never match.
						if (points == null || points.length != 4) {
							isInArea = false;
						} else {
							Point[] newPoints = new Point[points.length];
							Quadrilateral quadrilateral = new Quadrilateral();
							for (int i1 = 0; i1 < newPoints.length; i1++) {
								Point p = new Point();
								// Coordinates are truncated to whole pixels before the
								// point-in-quad test.
								p.x = (int)points[i1].x;
								p.y = (int)points[i1].y;
								newPoints[i1] = p;
							}
							quadrilateral.points = newPoints;
							isInArea = quadrilateral.isPointInQuadrilateral(touchPoint);
						}

						if (isInArea) {
							listener.onClick(item);
						}
					}
				}
			}

			// Returning false leaves the touch unconsumed, so views underneath still receive it.
			return false;
		});
	}


	/**
	 * Set the position of the semi-transparent rectangle region which is used to indicate the area to focus on.
	 * @param region The region to be set.
	 * @throws CameraEnhancerException if input DSRect is incorrect.
	 */
	void setScanRegionView(DSRect region) throws CameraEnhancerException {
		if (mScanRegionView == null) {
			return;
		}

		// The region is validated before it is handed to the box view.
		if (region != null && (region.left > region.right || region.top > region.bottom)) {
			throw new CameraEnhancerException(-10038, "The input parameter is invalid.");
		}
		mScanRegionView.setScanRegion(region);
		if (region != null) {
			// The drawing canvas is clipped to the box the scan region view computed. A null
			// region removes the clip.
			mLayerCanvas.setBounds(mScanRegionView.mBoxPosition);
			DmLog.d(TAG, "set scan region view: " + region);
		} else {
			mLayerCanvas.setBounds((RectF)null);
			DmLog.d(TAG, "set scan region view: null.");
		}
	}

	/**
	 * Update the message of the tip.
	 * @param msg the message to show.
	 */
	public void updateTipMessage(String msg) {
		if (mTipConfig == null) {
			return;
		}

		if (!isTipLayerVisible) {
			return;
		}

		// getLayer(999) is used rather than getDrawingLayer, which returns null for the tip id.
		DrawingLayer layer = mLayerContainer.getLayer(999);
		layer.setListener(mLayerListener);
		// The height is 0. TextDrawingItem receives only the width and the top-left point from the
		// config.
		DrawingItem<RectF> item = new TextDrawingItem(msg, mTipConfig.topLeftPoint, mTipConfig.width, 0);
		item.setCoordinateBase(mTipConfig.coordinateBase);

		ArrayList<DrawingItem> items = new ArrayList<>();
		items.add(item);

		layer.setDrawingItems(items);
		// Each update schedules its own dismissal and cancels the previous pending one.
		autoDismissTip(mTipConfig.duration);
	}

	private void onlySetTorchBtnPos(Point point) {
		if (point != null) {
			mTorchPosition = new Point(point);
		}
		if (getWidth() != 0 && getHeight() != 0) {
			Range rangeX;
			if (getWidth() - btnTorch.getWidth() > 0) {
				rangeX = new Range(0, px2dp(getWidth() - btnTorch.getWidth()));
			} else {
				rangeX = new Range(px2dp(getWidth() - btnTorch.getWidth()), 0);
			}

			Range rangeY;
			if (getHeight() - btnTorch.getHeight() > 0) {
				rangeY = new Range(0, px2dp(getHeight() - btnTorch.getHeight()));
			} else {
				rangeY = new Range(px2dp(getHeight() - btnTorch.getHeight()), 0);
			}

			mTorchPosition.x = (int)rangeX.clamp(mTorchPosition.x);
			mTorchPosition.y = (int)rangeY.clamp(mTorchPosition.y);
			btnTorch.setX(dp2px(this.mTorchPosition.x));
			btnTorch.setY(dp2px(this.mTorchPosition.y));
		}
	}

	/**
	 * DIP to PX
	 * @param dipValue the value in DIP
	 * @return the computed PX value
	 */
	private float dp2px(float dipValue){
		DisplayMetrics dm = getResources().getDisplayMetrics();
		return dipValue * dm.density;
	}

	/**
	 * PX to DIP
	 * @param pxValue the value in PX
	 * @return the computed DIP value
	 */
	private int px2dp(float pxValue){
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Rounds half up. At density 3.0, 100 px gives 33 dp and 101 px gives 34 dp.
		return (int)((pxValue / dm.density) + 0.5f);
	}

	private void removeTip() {
		mLayerContainer.getLayer(999).clearDrawingItems();
	}

	private void setIfContain(boolean value) {
		mIfContain = value;

		if (mIfContain) {
			// FIT_CENTER letterboxes the whole frame. FILL_CENTER fills the view and crops the
			// edges.
			mPreviewView.setScaleType(PreviewView.ScaleType.FIT_CENTER);
		} else {
			mPreviewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
		}
	}

	/**
	 * The points are handed to mDBROverlayHandler so that the layer-2 update runs on its looper.
	 */
	private void setOverlayPosition(ArrayList<Point> points) {
		Message msg = mDBROverlayHandler.obtainMessage();
		msg.obj = points;
		mDBROverlayHandler.sendMessage(msg);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mTimer.cancel();
		mTimer = new Timer();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Cancelling stops pending tip dismissals, and removing all messages drops queued redraws
		// and overlay updates for a detached view.
		mTimer.cancel();
		if (mDBROverlayHandler != null) {
			mDBROverlayHandler.removeCallbacksAndMessages(null);
		}
		if (mLayerCanvasHandler != null) {
			mLayerCanvasHandler.removeCallbacksAndMessages(null);
		}
		DmLog.d(TAG, "CameraView detached.");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Re-applying the stored position on every measure clamps it to the current size. This
		// covers positions set before layout and size changes.
		if (mTorchPosition != null) {
			onlySetTorchBtnPos(mTorchPosition);
		}
	}

	void setCoordinateTransform(Transform transform) {
		mTransformForOverlay = transform;
		// The transform is stored for later items and set on the canvas, then the canvas is
		// redrawn so existing drawings are remapped.
		mLayerCanvas.setBaseTransform(transform);
		mLayerCanvas.postInvalidate();
	}

	void drawCvrResult(Quadrilateral[] result, int layerId, String[] name) {
		// Null or empty results clear the layer, using null as the item list.
		if (result == null || result.length <= 0) {
			getDrawingLayer(layerId).setDrawingItems(null);
			return;
		}

		ArrayList<DrawingItem> list = new ArrayList<>();
		for (int i = 0; i < result.length;i++) {
			Quadrilateral quad = result[i];
			DrawingItem item = new QuadDrawingItem(quad);

			// Layer 2 holds barcodes, layer 3 text lines and layer 1 detected quads. Other ids get
			// no notes.
			if (layerId == 2) {
				item.addNote(new Note("resultItemType", "Barcode"), true);

				if (name[i] != null) {
					// name[i] must contain "_DBR_Separator_". The part before it is the format and
					// the part after it is the text. Without the separator, index 1 throws.
					item.addNote(new Note("barcodeFormat", name[i].split("_DBR_Separator_")[0]), true);
					item.addNote(new Note("barcodeText", name[i].split("_DBR_Separator_")[1]), true);
				}
			} else if (layerId == 3) {
				item.addNote(new Note("resultItemType", "TextLine"), true);
				item.addNote(new Note("textLine", name[i]), true);
			} else if (layerId == 1) {
				item.addNote(new Note("resultItemType", "DetectedQuad"), true);
			}

			list.add(item);
		}

		getDrawingLayer(layerId).setDrawingItems(list);
	}
}
