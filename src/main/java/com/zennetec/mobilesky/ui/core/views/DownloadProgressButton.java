/*
 * A frame-layout button that inflates a data-bound layout and drives it through a
 * ProgressViewState of observable fields. Callers switch it between idle and loading, set progress
 * and indeterminate mode, and tint it from ThemeColors. The same loading flag decides whether a
 * click reports a download or a cancel to the registered listener.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.databinding2.DownloadProgressBinding3;
import app.res.ResourceIds2;
import app.state.ThemeColors;

public class DownloadProgressButton extends FrameLayout {

  private DownloadProgressBinding3 binding;

  private ProgressViewState state;

  private ClickListener clickListener;

  private boolean loading;

  public DownloadProgressButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(Context context) {
    binding =
        DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIds2.downloadProgressButton,
            this, true);
    state = new ProgressViewState();
    // Starts idle: loadingVisible is VISIBLE, idleVisible and progressVisible are GONE, and this
    // matches the loading flag being false.
    state.updateVisibility(false);
    binding.setProgressState(state);
    // The listener is set on the whole frame, so a tap anywhere on it goes through onButtonClick.
    setOnClickListener(v -> onButtonClick(v));
  }

  private void onButtonClick(View view) {
    // With no listener registered, a click is ignored.
    if (clickListener != null) {
      // When loading is true the cancel callback fires, and when it is false the download callback
      // fires.
      if (loading) {
        clickListener.onCancelClick();
      } else {
        clickListener.onDownloadClick();
      }
    }
  }

  public void setIndeterminate(boolean isIndeterminate) {
    state.indeterminate.set(isIndeterminate);
  }

  /**
   * Keeps the flag used by onButtonClick and the visibility fields in step; for example,
   * setIsLoading(true) makes the next tap call onCancelClick.
   */
  public void setIsLoading(boolean isLoading) {
    loading = isLoading;
    state.updateVisibility(loading);
  }

  public void setProgress(int progress) {
    // The progress value is written into indeterminateVisible, the ObservableInt that
    // DownloadButtonBinding applies with progressBar.setProgress.
    state.indeterminateVisible.set(progress);
  }

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setThemeColors(ThemeColors themeColors) {
    // SRC_IN replaces the badge's colours with the accent colour and keeps its shape from the
    // drawable's alpha.
    binding.badge.setColorFilter(themeColors.getAccentColor(), PorterDuff.Mode.SRC_IN);
    binding.progressBar.getIndeterminateDrawable().setTint(themeColors.getIndeterminateColor());
  }

  public interface ClickListener {
    void onDownloadClick();
    void onCancelClick();
  }

  /**
   * Holds observable values that the bound layout reads; calling set on one notifies the binding,
   * so the view updates without a manual refresh.
   */
  public static class ProgressViewState {
    public final ObservableInt indeterminateVisible = new ObservableInt();
    public final ObservableInt idleVisible = new ObservableInt();
    public final ObservableInt loadingVisible = new ObservableInt();
    public final ObservableInt progressVisible = new ObservableInt();
    public final ObservableField<Drawable> leftIcon = new ObservableField<>();
    public final ObservableField<Drawable> rightIcon = new ObservableField<>();
    public final ObservableBoolean indeterminate = new ObservableBoolean();

    /**
     * When isLoading is true, loadingVisible (the icon) becomes GONE while idleVisible (the
     * progress bar) and progressVisible (the badge) become VISIBLE. When it is false, the reverse
     * applies.
     */
    void updateVisibility(boolean isLoading) {
      loadingVisible.set(isLoading ? View.GONE : View.VISIBLE);
      idleVisible.set(isLoading ? View.VISIBLE : View.GONE);
      progressVisible.set(isLoading ? View.VISIBLE : View.GONE);
    }
  }
}
