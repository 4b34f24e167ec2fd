/*
 * Draws a filled triangle with a cloud icon in the top corner of the view, but only while the
 * injected OfflineModeManager reports offline. On attach it observes a LiveData of ThemeColors;
 * each emission recolours the paint, rebuilds the tinted icon and invalidates. In right-to-left
 * locales the shape moves from the top-right to the top-left.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.res.ResourceIdsExtra;
import app.state.ThemeColors;
import app.upload2.IconFont;
import app.util.ColorUtils2;

import com.zennetec.mobilesky.SkyNowApp;

public class CornerOfflineCloudView extends View {

  protected OfflineModeManager offlineCapability;
  protected LiveData<ThemeColors> offlineStatus;

  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path cloudPath = new Path();
  private Drawable cloudIcon;
  /**
   * Kept in a field so the same observer instance can be passed to removeObserver on detach.
   */
  private final Observer<ThemeColors> themeObserver = themeColors -> applyTheme(themeColors);

  public CornerOfflineCloudView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    // Edit-mode previews skip injection, which leaves offlineStatus and offlineCapability null;
    // that is why the other methods check isInEditMode first.
    if (isInEditMode()) {
      return;
    }
    setContentDescription(getContext().getString(ResourceIds3.offlineCloudDescription));
    fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    ((SkyNowApp) getContext().getApplicationContext()).getAppComponent().inject(this);
  }

  private void applyTheme(ThemeColors themeColors) {
    fillPaint.setColor(themeColors.getCloudColor());
    cloudIcon = ColorUtils2.getTintedDrawable(getContext(), ResourceIdsExtra.offlineCloud,
        themeColors.getCloudIconColor());
    invalidate();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (isInEditMode()) {
      return;
    }

    final LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
    if (owner != null) {
      // Without a lifecycle owner nothing is observed, so the icon stays null and only the
      // triangle, in the paint's default colour, is drawn.
      offlineStatus.observe(owner, themeObserver);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      offlineStatus.removeObserver(themeObserver);
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (isInEditMode() || !offlineCapability.isOffline()) {
      return;
    }

    // Example: width and height 120 give cornerSize 40 and distances of about 34.64. In a
    // left-to-right locale that puts the icon centre near (85.36, 34.64), with bounds rounding to
    // 65, 15, 105, 55.
    int cornerSize = Math.round(getWidth() / 3.0f);

    // Create a triangular path in the top corner
    cloudPath.reset();
    cloudPath.moveTo(0, 0);
    // Left-to-right vertices are (0,0), (w,h), (w,0), the upper-right half of the view;
    // right-to-left uses (0,0), (w,0), (0,h), the upper-left half.
    if (IconFont.isRtlLocale()) {
      cloudPath.lineTo(getWidth(), 0);
      cloudPath.lineTo(0, getHeight());
    } else {
      cloudPath.lineTo(getWidth(), getHeight());
      cloudPath.lineTo(getWidth(), 0);
    }
    cloudPath.close();

    // Draw the triangle path
    canvas.drawPath(cloudPath, fillPaint);

    // Centre of the icon inside the corner triangle
    final float distanceFromCornerX = getWidth() / 3.464f;
    final float distanceFromCornerY = getHeight() / 3.464f;

    final float centerX;
    if (IconFont.isRtlLocale()) {
      centerX = distanceFromCornerX;
    } else {
      centerX = getWidth() - distanceFromCornerX;
    }

    final float centerY = distanceFromCornerY;
    final float halfSize = cornerSize / 2.0f;
    // The icon is created only in applyTheme, so before the first theme emission the triangle is
    // drawn without it.
    if (cloudIcon == null) {
      return;
    }
    cloudIcon.setBounds(
        Math.round(centerX - halfSize),
        Math.round(centerY - halfSize),
        Math.round(centerX + halfSize),
        Math.round(centerY + halfSize));
    cloudIcon.draw(canvas);
  }
}
