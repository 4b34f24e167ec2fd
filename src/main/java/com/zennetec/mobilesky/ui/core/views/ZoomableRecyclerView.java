package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose content can be pinched to zoom, from its normal size up to three times it;
 * the list still scrolls while zoomed.
 */
public class ZoomableRecyclerView extends RecyclerView {
  private static final float MAX_SCALE = 3f;

  private final ScaleGestureDetector scaleDetector;
  private float scale = 1f;

  public ZoomableRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override
          public boolean onScale(ScaleGestureDetector detector) {
            scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
            invalidate();
            return true;
          }
        });
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    scaleDetector.onTouchEvent(e);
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
