/*
 * Declares the binding contract for a status row. It holds final references to the root, icon,
 * label and badge views, which a subclass passes in through the constructor. It also holds a
 * bindable LiveData of ThemeColors that the subclass stores in setStatus.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class StatusBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView label;

  /**
   * Null until setStatus stores a value. getStatus returns the LiveData itself, not its current
   * value.
   */
  @Bindable
  protected LiveData<ThemeColors> mStatus;

  protected StatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatImageView icon, TextView label,
      AppCompatImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.badge = badge;
  }

  public abstract void setStatus(@Nullable LiveData<ThemeColors> status);

    @Nullable
    public LiveData<ThemeColors> getStatus() {
        return mStatus;
    }
}
