/*
 * Declares the binding for the player controls layout. A subclass sets these public final fields
 * once through the protected constructor: back, play, rewind, forward and close icons, a seek bar,
 * a divider, time and title texts, a cover image, a controls bar and a ConstraintLayout. The
 * static inflate methods build an instance from RawIds.playerControls through
 * ViewDataBinding.inflateInternal. They use either DataBindingUtil's default component or one
 * given by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core2.RawIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;

  public final ImageView coverImage;

  public final View divider;

  public final LinearLayout controlsBar;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView rewindButton;

  public final ConstraintLayout rootLayout;

  public final SeekBar seekBar;

  public final AppCompatImageView forwardButton;

  public final AppCompatImageView playButton;

  public final TextView timeText;

  public final TextView titleView;

  /**
   * Twelve views arrive in this parameter order, which differs from the field order, so a subclass
   * must match it position by position or fields end up holding the wrong views.
   */
  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, AppCompatImageView backButton,
      ImageView coverImage, AppCompatImageView playButton, AppCompatImageView rewindButton,
      AppCompatImageView forwardButton, AppCompatImageView closeButton, SeekBar seekBar, View divider,
      TextView timeText, LinearLayout controlsBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.closeButton = closeButton;
    this.seekBar = seekBar;
    this.divider = divider;
    this.timeText = timeText;
    this.controlsBar = controlsBar;
  }

  public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component is passed through unchanged to inflateInternal.
    return ViewDataBinding.<PlayerControlsBinding>inflateInternal(inflater, RawIds.playerControls, root, attachToRoot, component);
  }
}
