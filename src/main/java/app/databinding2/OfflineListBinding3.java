/*
 * Declares the view references and bindable variables of the offline list layout, and leaves the
 * setters to a subclass. The constructor only stores the views it receives into public final
 * fields, so callers reach views directly. The @Bindable fields are protected, so a subclass can
 * assign them. The static inflate methods build an instance from LayoutIds.offline_list through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;
import res.LayoutIds;
import app.state.ThemeColors;
import app.upload.AttachmentSource;

public abstract class OfflineListBinding3 extends ViewDataBinding {
  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final NowImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ButtonStyleBinding actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final NowImageView statusIcon;

  @NonNull
  public final BannerMessageView bannerView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ToggleRowBinding2 toggleRow;

  /**
   * No setter for viewModel is declared in this class, so only subclass or package code can assign
   * it.
   */
  @Bindable
  protected AttachmentSource viewModel;

  @Bindable
  protected String title;

  @Bindable
  protected LiveData<Boolean> enabledData;

  @Bindable
  protected LiveData<ThemeColors> themeData;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes the slots a subclass uses for observed
   * fields. The views must arrive in this parameter order, because each one is stored as given.
   */
  protected OfflineListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View spacerView, TextView subtitleText, RecyclerView itemList, NowImageView iconView,
      View dividerView, ConstraintLayout contentLayout, ButtonStyleBinding actionButton,
      TextView footerText, LinearLayout buttonRow, ConstraintLayout bannerContainer,
      NowImageView statusIcon, BannerMessageView bannerView, ConstraintLayout toolbarLayout,
      ToggleRowBinding2 toggleRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacerView = spacerView;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.buttonRow = buttonRow;
    this.bannerContainer = bannerContainer;
    this.statusIcon = statusIcon;
    this.bannerView = bannerView;
    this.toolbarLayout = toolbarLayout;
    this.toggleRow = toggleRow;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setEnabledData(@Nullable LiveData<Boolean> enabledData);

  public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);

  /**
   * Returns whatever title a subclass last stored, or null if none has been set.
   */
  public String getTitle() {
    return title;
  }

  @NonNull
  public static OfflineListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, using the component currently set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfflineListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // binding's root to a view hierarchy itself.
    return ViewDataBinding.<OfflineListBinding3>inflateInternal(inflater, LayoutIds.offline_list, null, false, component);
  }
}
