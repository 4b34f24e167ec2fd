/*
 * Base binding for a guided layout with a root ConstraintLayout, an icon, title and subtitle text
 * views and a guideline, which subclasses pass in already resolved. Theme colors arrive as a
 * LiveData of ThemeColors through the abstract setLiveData, which concrete subclasses implement to
 * store and observe the value.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class AbstractGuidedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  /**
   * Set by subclass implementations of setLiveData, and null until that first call.
   */
  @Bindable
  protected LiveData<ThemeColors> mLiveData;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Guideline guideline;

  protected AbstractGuidedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, ImageView icon, TextView subtitleText,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
  }

  public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);
}
