/*
 * Holds a themed toolbar, its container and a title text view, plus one bindable input, a LiveData
 * of ThemeColors, supplied through the abstract setLiveData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ToolbarBinding5 extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Kept as a LiveData rather than its value, so theme changes can be observed; it may be null.
   */
  @Bindable
  protected LiveData<ThemeColors> mLiveData;

  protected ToolbarBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);
}
