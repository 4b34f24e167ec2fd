package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import resources.LayoutIds;
import app.state.ThemeColors;

/**
 * Holds four views from the settings_list layout and one bindable variable of type ThemeColors.
 */
public abstract class SettingsBinding extends ViewDataBinding {

  public final ImageView logoImage;
  public final ImageButton closeButton;
  public final TextView titleText;
  public final RecyclerView itemList;
  /**
   * Despite the name, this holds ThemeColors, the same type setViewModel takes.
   */
  @Bindable
  protected ThemeColors mViewModel;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ImageButton closeButton, TextView titleText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.itemList = itemList;
  }

  public abstract void setViewModel(ThemeColors viewModel);

  public static SettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid refrencing the androidx.databinding.DataBindingComponent
   * class in the generated Binder classes (like SettingsBindingImpl) which may be merged
   * into dex file of a feature module. This is to avoid dependency on Data Binding library
   * from feature module dex.
   * This also helps to keep all DataBindingComponent inner classes (e.g. DataBindingComponentImpl)
   * protected to their base module binaries resources from their feature resources (layouts).
   * And actual type is casted to DataBindingComponent instance in this method for
   * backward compatibility to the usages that still refer to this method with receiving
   * DataBindingComponent or its impl instance.
   */
  @Deprecated
  public static SettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates settings_list and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, LayoutIds.settings_list, root,
        attachToRoot, component);
  }
}
