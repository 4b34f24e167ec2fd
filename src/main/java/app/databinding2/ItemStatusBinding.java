/*
 * Abstract base for a status row binding. It keeps ten view references fixed at construction and
 * declares setters for six bindable values, which a concrete binding implements. getItem returns
 * the protected item field, which is null until a subclass assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ItemStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView iconStart;
  @NonNull
  public final ImageView iconEnd;
  @NonNull
  public final ImageView iconClose;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final FrameLayout leftPanel;
  @NonNull
  public final FrameLayout rightPanel;
  @NonNull
  public final TextView label;
  @NonNull
  public final TextView subtitle;
  /**
   * The four flags are boxed Boolean, so null is a value distinct from false, and subclasses must
   * handle it before unboxing.
   */
  @Bindable
  protected Boolean enabled;
  @Bindable
  protected Boolean visible;
  @Bindable
  protected Boolean selected;
  @Bindable
  protected Boolean loading;
  @Bindable
  protected String title;
  @Bindable
  protected ThemeColors item;

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView, ImageView iconStart, ImageView iconEnd,
      ImageView iconClose, ProgressBar progressBar, FrameLayout leftPanel,
      FrameLayout rightPanel, TextView label, TextView subtitle) {
    // _localFieldCount reaches ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconClose = iconClose;
    this.progressBar = progressBar;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.label = label;
    this.subtitle = subtitle;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setVisible(Boolean visible);

  public abstract void setSelected(Boolean selected);

  public abstract void setLoading(Boolean loading);

  public abstract void setTitle(String title);

  public abstract void setItem(ThemeColors itemColors);

    public ThemeColors getItem() {
        return item;
    }
}
