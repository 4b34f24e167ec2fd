package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Vertical timeline track of the transaction timing rows: a line down the middle of the view with
 * a dot at its top.
 */
public class TimelineView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public TimelineView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(0xFF8A8A8A);
    paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float x = getWidth() / 2f;
    float radius = Math.min(getWidth(), getHeight()) / 4f;
    canvas.drawLine(x, radius, x, getHeight(), paint);
    canvas.drawCircle(x, radius, radius, paint);
  }
}
