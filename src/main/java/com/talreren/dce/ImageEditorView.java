package com.talreren.dce;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.talreren.core.basic_structures.CoreException;
import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.Quadrilateral;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ImageEditorView is used to preview {@link ImageData} and draw {@link DrawingItem} on it.
 */
public class ImageEditorView extends DceView {
    private final ImageView mImageView;
    private final RectF mImageRectF = new RectF();
    private ImageEditorCanvas mLayerCanvas;
    private Transform mInnerTransform;

    private ImageData mOriginalImageData;
    private TipConfig mTipConfig;
    private boolean isTipLayerVisible;
    private final DrawingLayerContainer mLayerContainer;
    /**
     * Runs on the view's thread through post; it gives every item the current layout transform and
     * then redraws the canvas in both branches.
     */
    private final DrawingLayer.DrawingLayerListener mLayerListener = (list, redraw, layerId) -> {
        if (mLayerCanvas != null) {
            postChange(() -> {
                if (redraw) {
                    mLayerCanvas.clearSelectionOnLayer(layerId);
                }
                if (list != null && !list.isEmpty()) {
                    // The cast needs the layer to pass a CopyOnWriteArrayList.
                    for (DrawingItem drawingItem : list) {
                        if (mInnerTransform != null) {
                            drawingItem.setTransform(mInnerTransform);
                        }
                    }
                    mLayerCanvas.invalidate();
                } else {
                    mLayerCanvas.invalidate();
                }
            });
        }
    };
    /**
     * One timer thread for all tip dismissals; scheduling a new dismissal cancels the older one.
     */
    private final Timer mTimer = new Timer();
    private TimerTask mTipTask;

    public ImageEditorView(Context context) {
        this(context, null);
    }

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.image_editor_view, this);
        mImageView = findViewById(R.id.dce_image_view);
        mLayerCanvas = findViewById(R.id.dce_editor_canvas);
        mLayerContainer = new DrawingLayerContainer();
        mLayerCanvas.drawingLayers = mLayerContainer.layers;
        // The application context is stored only once, from the first view created.
        if (CameraEnhancer.APPLICATION == null) {
            CameraEnhancer.APPLICATION = context.getApplicationContext();
        }
    }

    /**
     * Set original image by bitmap
     *
     * @param bitmap {@link Bitmap}
     */
    public void setOriginalImage(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    /**
     * Set original image by {@link ImageData}
     *
     * @param imageData {@link ImageData}
     */
    public void setOriginalImage(ImageData imageData) {
        try {
            mImageView.setImageBitmap(imageData.toBitmap());
            this.mOriginalImageData = imageData;
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer thread posts removeTip to the view's thread.
     */
    private void autoDismissTip(long duration) {
        if (mTipTask != null) {
            mTipTask.cancel();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                TimerTask self = this;
                postChange(() -> {
                    if (mTipTask == self) {
                        mTipTask = null;
                        removeTip();
                    }
                });
            }
        };
        mTipTask = task;
        mTimer.schedule(task, duration);
    }

    private boolean postChange(Runnable runnable) {
        return post(runnable);
    }

    /**
     * Clears the items of the tip layer (id 999).
     */
    private void removeTip() {
        // The tip layer has the fixed id 999; the canvas draws this layer without a frame.
        DrawingLayer tipLayer = mLayerContainer.getDrawingLayer(999);
        if (tipLayer != null) {
            tipLayer.clearDrawingItems();
        }
    }

    /**
     * Create a drawing layer for this view.
     *
     * @return {@link DrawingLayer}
     * @see ImageEditorView#getDrawingLayer(int)
     */
    public DrawingLayer createDrawingLayer() {
        DrawingLayer drawingLayer = mLayerContainer.createDrawingLayer();
        // A listener is attached only once, so a layer that already has one keeps it.
        if (!drawingLayer.ifHasListener) {
            drawingLayer.setListener(mLayerListener);
        }
        return drawingLayer;
    }

    /**
     * Get a drawing layer for this view by layer ID.
     *
     * @param layerId Unique identifier of the drawing layer.
     * @return {@link DrawingLayer}
     * @see ImageEditorView#createDrawingLayer()
     */
    public DrawingLayer getDrawingLayer(int layerId) {
        DrawingLayer drawingLayer = mLayerContainer.getDrawingLayer(layerId);
        if (drawingLayer != null && !drawingLayer.ifHasListener) {
            drawingLayer.setListener(mLayerListener);
        }
        return drawingLayer;
    }

    /**
     * Get original image set by {@link ImageEditorView#setOriginalImage(ImageData)}
     *
     * @return {@link ImageData}
     * @see ImageEditorView#setOriginalImage(ImageData)
     */
    public ImageData getOriginalImage() {
        return mOriginalImageData;
    }

    /**
     * To get the focusing drawing item from the view.
     *
     * @return Return the focusing drawing item.
     */
    public DrawingItem getSelectedDrawingItem() {
        return mLayerCanvas.getAbsoluteSelectedItem();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The image rectangle is mapped through the ImageView's matrix so that the canvas bounds
        // match where the image appears. With no drawable the previous rectangle is kept.
        super.onLayout(changed, l, t, r, b);
        Matrix matrix = mImageView.getImageMatrix();
        Drawable drawable = mImageView.getDrawable();
        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            mImageRectF.set(0, 0, width, height);
            matrix.mapRect(mImageRectF);
        }
        // The matrix is copied so that shifting it while drawing does not change the ImageView's
        // own matrix.
        Matrix innerMatrix = new Matrix(matrix);
        mInnerTransform = new Transform(innerMatrix);
        mLayerCanvas.setTransform(innerMatrix);
        mLayerCanvas.setBounds(mImageRectF);
    }

    /**
     * Used to set the listener that is triggered by when the drawing item is clicked in the view.
     * If the listener is set, it will override the default behavior of clicking
     *
     * @param listener {@link DrawingItemClickListener}
     * @see DrawingItemClickListener
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setDrawingItemClickListener(DrawingItemClickListener listener) {
        // Passing null leaves any existing touch listener in place.
        if (listener == null) return;
        mLayerCanvas.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!mLayerContainer.layers.isEmpty()) {
                    // Walks layers from the highest id down and each layer's items from last to
                    // first, so the topmost items are tested first. Every hit is reported, not
                    // only the first.
                    for (Map.Entry<Integer, DrawingLayer> item : mLayerContainer.layers.descendingMap().entrySet()) {
                        int size = item.getValue().getDrawingItems().size();
                        if (size > 0) {
                            for (int i = size - 1; i >= 0; i--) {
                                DrawingItem<?> drawingItem = item.getValue().getDrawingItems().get(i);
                                boolean result = false;
                                // Only quadrilateral items can be hit, using their last drawn
                                // points cut to whole pixels.
                                if (drawingItem instanceof QuadDrawingItem) {
                                    PointF[] pointFS = ((QuadDrawingItem) drawingItem).virtualDrawingArea;
                                    Point touch = new Point((int) event.getX(), (int) event.getY());
                                    if (pointFS != null && pointFS.length == 4) {
                                        Point[] points = new Point[pointFS.length];
                                        Quadrilateral quadrilateral = new Quadrilateral();
                                        for (int j = 0; j < pointFS.length; j++) {
                                            Point point = new Point();
                                            point.x = (int) pointFS[j].x;
                                            point.y = (int) pointFS[j].y;
                                            points[j] = point;
                                        }
                                        quadrilateral.points = points;
                                        result = quadrilateral.isPointInQuadrilateral(touch);
                                    }
                                }
                                if (result) {
                                    listener.onClick(drawingItem);
                                }
                            }
                        }
                    }
                }
            }
            // Returning false leaves the touch event unconsumed.
            return false;
        });
    }

    /**
     * Set the configuration of the tip item
     *
     * @param tipConfig {@link TipConfig}
     */
    public void setTipConfig(TipConfig tipConfig) {
        this.mTipConfig = tipConfig;
    }

    /**
     * Set the visibility of the tip item
     *
     * @param visible true or false
     */
    public void setTipVisible(boolean visible) {
        this.isTipLayerVisible = visible;
        if (!this.isTipLayerVisible) {
            // Removes the tip layer entirely; updateTipMessage gets it again from the container
            // later.
            mLayerContainer.layers.remove(999);
            mLayerCanvas.invalidate();
        }
    }

    /**
     * Update the message displayed in the tip item
     *
     * @param message Message
     */
    public void updateTipMessage(String message) {
        if (mTipConfig == null) return;
        // Without a config, or while the tip is hidden, messages are dropped.
        if (!isTipLayerVisible) return;
        DrawingLayer tipLayer = mLayerContainer.getDrawingLayer(999);
        tipLayer.setListener(mLayerListener);
        // A height of 0 makes the canvas size the frame to the text layout.
        DrawingItem<RectF> item = new TextDrawingItem(message, mTipConfig.topLeftPoint, mTipConfig.width, 0);
        item.setCoordinateBase(mTipConfig.coordinateBase);
        ArrayList<DrawingItem> list = new ArrayList<>();
        list.add(item);
        // Replaces any earlier tip, then schedules it to be cleared after the configured duration.
        tipLayer.setDrawingItems(list);
        autoDismissTip(mTipConfig.duration);
    }
}
