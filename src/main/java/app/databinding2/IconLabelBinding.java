/*
 * Holds typed references to an icon, a label and a badge inside a container, plus bindable theme
 * colors whose setter a subclass provides. getItem returns mItem as it stands, and the field is
 * null until assigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class IconLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView badge;

  @Bindable
  protected ThemeColors mItem;

  /**
   * Stores the view references after the base class records the binding component, root view and
   * local field count.
   */
  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView label, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.badge = badge;
  }

  public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
