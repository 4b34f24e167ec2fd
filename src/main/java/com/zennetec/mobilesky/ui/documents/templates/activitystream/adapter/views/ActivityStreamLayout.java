/*
 * Draws a vertical timeline marker in a strip on the left of a FrameLayout and pushes the children
 * right by that strip's width. The marker is a centred dot, a full-height line, a dashed line, or
 * a line ending in a dot. applyAttributes reads the style attributes once, widens the left padding
 * and builds the shared Paint for the chosen style. onDraw draws with that Paint from the measured
 * size, and onMeasure sets a minimum height for the centred-dot style.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import app.res.ResourceIds;
import app.res.StyleableIds;

/**
 * Layout that draws the activity stream decoration (dot, line or dotted line) in a column reserved
 * on its left side. The width of that column is added to the left padding.
 */
public class ActivityStreamLayout extends FrameLayout {

  /**
   * Values of the lineStyle attribute. In onDraw, LINE_SOLID draws a dot centred in the padded
   * height, LINE_STUB and LINE_DOTTED draw a full-height line, and DOT_SOLID draws a line from the
   * top padding to a dot near the bottom.
   */
  private static final int LINE_SOLID  = 0;
  private static final int LINE_STUB   = 1;
  private static final int LINE_DOTTED = 2;
  private static final int DOT_SOLID   = 3;

  private float dotSize;
  private float strokeWidth;
  private float columnWidth;

  private int lineStyle = LINE_SOLID;
  private Paint paint;
  private ColorStateList tint;

  public ActivityStreamLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    applyAttributes(context, attributeSet);
  }

  /**
   * Reused by the dotted style on every draw instead of allocating a new Path, and reset before
   * each use.
   */
  private final Path path = new Path();

  private void applyAttributes(Context context, AttributeSet attrs) {
    float defaultDotSize = context.getResources().getDimension(ResourceIds.default_dot_size);
    float defaultStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    float defaultColumnWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());

    columnWidth = defaultColumnWidth;
    dotSize = defaultDotSize;

    if (attrs != null) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.ActivityStreamLayout, 0, 0);
      try {
        columnWidth = typedArray.getDimension(StyleableIds.ActivityStreamLayout_columnWidth, defaultColumnWidth);
        dotSize = typedArray.getDimension(StyleableIds.ActivityStreamLayout_dotSize, defaultDotSize);
        strokeWidth = typedArray.getDimension(StyleableIds.ActivityStreamLayout_strokeWidth, defaultStrokeWidth);
        lineStyle = typedArray.getInt(StyleableIds.ActivityStreamLayout_lineStyle, LINE_SOLID);
        tint = typedArray.getColorStateList(StyleableIds.ActivityStreamLayout_lineColor);
      } finally {
        typedArray.recycle();
      }
    }
    // FrameLayout skips onDraw by default; without clearing this flag no decoration is drawn.
    setWillNotDraw(false);

    // Children start after the strip. For example, a 100dp column at density 2 with 8px of
    // existing padding gives 208px of left padding. The marker is drawn at columnWidth / 2 from
    // the view's left edge.
    setPadding((int) (getPaddingLeft() + columnWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    if (tint == null) {
      tint = ColorStateList.valueOf(Color.BLACK);
    }

    paint = new Paint();
    paint.setColor(tint.getDefaultColor());

    switch (lineStyle) {
      case LINE_STUB:
      case LINE_SOLID:
      case DOT_SOLID:
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        break;

      case LINE_DOTTED:
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        // Dashes one stroke width long with gaps of two, e.g. 2px on and 4px off for a 1dp stroke
        // at density 2. STROKE is needed because the path is an open line, which FILL would not
        // paint.
        paint.setPathEffect(new DashPathEffect(new float[]{strokeWidth, strokeWidth * 2}, 0));
        break;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    switch (lineStyle) {
      case LINE_SOLID:
        // Vertical middle of the padded area, e.g. height 100 with paddings 10 and 20 gives 70 / 2
        // + 10 = 45.
        float centerY = ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2f) + getPaddingTop();
        canvas.drawCircle(columnWidth / 2f, centerY, dotSize / 2f, paint);
        break;

      case LINE_STUB:
        canvas.drawLine(columnWidth / 2f, 0, columnWidth / 2f, getMeasuredHeight(), paint);
        break;

      case LINE_DOTTED:
        path.reset();
        path.moveTo(columnWidth / 2f, 0);
        path.lineTo(columnWidth / 2f, getMeasuredHeight());
        canvas.drawPath(path, paint);
        break;

      case DOT_SOLID:
        // The dot centre sits dotSize above the bottom padding, and the line stops at that centre
        // so the dot covers its end.
        canvas.drawLine(columnWidth / 2f, getPaddingTop(), columnWidth / 2f, getMeasuredHeight() - dotSize - getPaddingBottom(), paint);
        canvas.drawCircle(columnWidth / 2f, getMeasuredHeight() - dotSize - getPaddingBottom(), dotSize / 2f, paint);
        break;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (lineStyle == LINE_SOLID) {
      // Make the view at least tall enough for the dot plus the vertical padding.
      int dotHeight = (int) (dotSize * 2.0f) + getPaddingTop() + getPaddingBottom();

      // For example, dotSize 10px with paddings 4 and 4 needs 28px; a shorter measured height is
      // raised to that, and a taller one is kept.
      if (getMeasuredHeight() < dotHeight) {
        setMeasuredDimension(getMeasuredWidth(), dotHeight);
      }
    }
  }

  public void setDrawableColor(int color) {
    // There is no invalidate here, so the new colour shows on the next redraw.
    paint.setColor(color);
  }
}
