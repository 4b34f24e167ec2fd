package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose content can be pinched to zoom, from its smallest scale (normal size unless set) up to three times it;
 * the list still scrolls while zoomed.
 */
public class ZoomableRecyclerView extends RecyclerView {
  private static final float MAX_SCALE = 3f;

  private final ScaleGestureDetector scaleDetector;
  private final GestureDetector tapDetector;
  private float scale = 1f;
  private float minScale = 1f;
  private boolean doubleTapToZoomOut;

  public ZoomableRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override
          public boolean onScale(ScaleGestureDetector detector) {
            scale = Math.max(minScale, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
            invalidate();
            return true;
          }
        });
    tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        // A double tap zooms back out to the smallest scale when that is enabled.
        if (!doubleTapToZoomOut || scale == minScale) {
          return false;
        }
        scale = minScale;
        invalidate();
        return true;
      }
    });
  }

  /** The smallest scale a pinch can reach (1 = normal size). */
  public void setMinZoomScaleFactor(float minScaleFactor) {
    minScale = minScaleFactor;
    scale = Math.max(scale, minScale);
    invalidate();
  }

  public void setDoubleTapToZoomOut(boolean enabled) {
    doubleTapToZoomOut = enabled;
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    scaleDetector.onTouchEvent(e);
    tapDetector.onTouchEvent(e);
    return super.onTouchEvent(e);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // The content is scaled about the top centre, so the top of the list stays in view.
    canvas.save();
    canvas.scale(scale, scale, getWidth() / 2f, 0f);
    super.dispatchDraw(canvas);
    canvas.restore();
  }
}
