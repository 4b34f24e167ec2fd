/*
 * Holds the views of a parameter entry screen as public final fields, each assigned once by the
 * constructor. The views are a banner, a header icon and texts, a content area with a list, an
 * empty-state text and a fragment container, counter actions and a toolbar. Three bindable fields
 * hold the current view model, the parameter mode and the theme-color LiveData. A concrete
 * subclass receives new values for them through the abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.MultiEntryParamViewModel;
import com.zennetec.mobilesky.ui.params.ParamMode;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class ParamsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.zennetec.mobilesky.ui.offline.BannerMessageView banner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView actionIcon;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView emptyText;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @Nullable
  public final CounterButtonBinding leftAction;

  @Nullable
  public final CounterButtonBinding rightAction;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView counterText;

  /**
   * This is a nested ThemedToolbarBinding3 binding object, not a view.
   */
  @NonNull
  public final ThemedToolbarBinding3 navBar;

  @NonNull
  public final android.widget.LinearLayout container;

  @Bindable
  protected MultiEntryParamViewModel viewModel;

  @Bindable
  protected ParamMode paramsModel;

  @Bindable
  protected LiveData<ThemeColors> items;

  /**
   * The parameter order differs from the field order: container is taken fourth, right after
   * title, so positional callers must follow this list and not the declarations.
   */
  protected ParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, AppCompatImageView iconImage, TextView title,
      android.widget.LinearLayout container,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.constraintlayout.widget.ConstraintLayout layout, TextView subtitle,
      AppCompatImageView actionIcon, TextView emptyText,
      androidx.fragment.app.FragmentContainerView fragmentContainer,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      androidx.recyclerview.widget.RecyclerView list, CounterButtonBinding leftAction,
      CounterButtonBinding rightAction, TextView counterText, ThemedToolbarBinding3 navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.iconImage = iconImage;
    this.title = title;
    this.container = container;
    this.barrier = barrier;
    this.layout = layout;
    this.subtitle = subtitle;
    this.actionIcon = actionIcon;
    this.emptyText = emptyText;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
    this.list = list;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    this.counterText = counterText;
    this.navBar = navBar;
  }

  public abstract void setViewModel(@Nullable MultiEntryParamViewModel viewModel);

  /**
   * Takes a ParamMode, the type of the paramsModel field; there is no field named params.
   */
  public abstract void setParams(@Nullable ParamMode paramsModel);

  public abstract void setItems(@Nullable LiveData<ThemeColors> items);
}
