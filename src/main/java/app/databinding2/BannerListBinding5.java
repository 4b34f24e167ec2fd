/*
 * Defines the typed view handles and the one bindable theme input for a banner-and-list layout,
 * and inflates that layout through the data binding library. The protected constructor only stores
 * the banner, list, root layout and nested footer binding that a concrete binding hands in. The
 * theme arrives afterwards through setScreenTheme.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

import resources.LayoutIds;

public abstract class BannerListBinding5 extends ViewDataBinding {
  @NonNull
  public final BannerMessageView bannerMessage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The footer is itself a binding object, so its views and variables are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ToggleRowBinding2 footerBinding;

  @Bindable
  protected LiveData<ThemeColors> screenTheme;

  protected BannerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView bannerMessage, RecyclerView itemList, LinearLayout rootLayout,
      ToggleRowBinding2 footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMessage = bannerMessage;
    this.itemList = itemList;
    this.rootLayout = rootLayout;
    this.footerBinding = footerBinding;
  }

  public abstract void setScreenTheme(@Nullable LiveData<ThemeColors> screenTheme);

  @NonNull
  public static BannerListBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers that need no custom adapters can skip that
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.bannerList. As with LayoutInflater, root supplies layout parameters, and
    // the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<BannerListBinding5>inflateInternal(inflater, LayoutIds.bannerList, root, attachToRoot, component);
  }
}
