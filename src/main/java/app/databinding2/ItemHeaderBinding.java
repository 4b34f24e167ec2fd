package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.ResourceIds2;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for a header item with icons, a title and a subtitle.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
  /**
   * This overload uses the default binding component and inflates the view without attaching it to
   * a parent.
   */
  public static ItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too strict restrictions on Data Binding's
   * generated classes.
   *
   * Because of this, BR.* constants are not available in layout binding classes that are
   * inflated using any of inflate methods which have `bindingComponent` parameter.
   */
  @Deprecated
  public static ItemHeaderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent means the layout params from the item_header root are not applied.
    return (ItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds2.item_header, null, false, bindingComponent);
  }
  public static ItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too strict restrictions on Data Binding's
   * generated classes.
   *
   * Because of this, BR.* constants are not available in layout binding classes that are
   * inflated using any of inflate methods which have `bindingComponent` parameter.
   */
  @Deprecated
  public static ItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root right away.
    return (ItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds2.item_header, root, attachToRoot, bindingComponent);
  }
  /**
   * The generated subclass implements this setter and registers the LiveData so that changes to
   * its value trigger a rebind.
   */
  public abstract void setStatusData(LiveData<ThemeColors> statusData);
  public abstract void setSelected(Boolean selected);
  /**
   * The subclass constructor gives the view references in this order. They are stored once and
   * cannot be reassigned.
   */
  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout container,
      TextView title,
      ConstraintLayout contentLayout,
      ImageView badgeIcon, TextView subtitle,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.contentLayout = contentLayout;
    this.badgeIcon = badgeIcon;
    this.subtitle = subtitle;
    this.guideline = guideline;
  }
  // variables
  @Bindable
  protected Boolean mIsSelected;
  @Bindable
  protected LiveData<ThemeColors> mStatusData;
  // views
  public final ImageView icon;
  public final FrameLayout container;
  public final TextView title;
  public final ConstraintLayout contentLayout;
  public final ImageView badgeIcon;
  public final TextView subtitle;
  public final Guideline guideline;

    public LiveData<ThemeColors> getStatusData() {
        return mStatusData;
    }
}
