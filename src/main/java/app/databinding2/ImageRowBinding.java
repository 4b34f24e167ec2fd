/*
 * A row of an icon, a label and a badge inside a container, themed by one plain ThemeColors value.
 * setItem is abstract for a concrete subclass, and getItem returns the stored value.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ImageRowBinding extends ViewDataBinding {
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
   * icon and badge are both ImageViews, so swapping their arguments would compile but mix them up.
   */
  protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView label,
      @NonNull ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.badge = badge;
  }

  public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        // Null until mItem is assigned.
        return mItem;
    }
}
