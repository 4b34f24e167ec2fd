/*
 * Declares the views and bindable state for the descriptive element row, while a concrete subclass
 * implements the abstract setters and pushes their values into the views. Callers get an instance
 * through inflate, which inflates R.layout.descriptive_element and returns it typed as this class.
 * They then supply theme colours, the element, view state, three boolean flags and a visibility
 * LiveData through the setters. The bindable fields start as null and the getters return them as
 * held, so a value reads back only once something has stored it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.res.R;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;

public abstract class DescriptiveElementBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final CardView loadingAnimationView;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView imageView;

  @NonNull
  public final CardView shimmerView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView valueView;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Bindable state is protected so the implementing subclass's setters can store into it. LiveData
   * holders keep their current value inside the holder rather than in this field.
   */
  @Bindable
  protected LiveData<ThemeColors> liveItem;

  @Bindable
  protected DescriptiveElement descriptiveElement;

  @Bindable
  protected ParameterView viewState;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected ShimmerAffectedInputBinder colorState;

  @Bindable
  protected Boolean checked;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected LiveData<Boolean> liveVisibility;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps the child views located in the inflated layout.
   */
  protected DescriptiveElementBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView icon, ConstraintLayout container,
      com.zennetec.sdk.mam.ui.views.TextView titleView, AppCompatImageView arrowIcon,
      ConstraintLayout rowLayout, CardView loadingAnimationView, CardView secondCard,
      com.zennetec.sdk.ui.views.NowImageView imageView, CardView shimmerView,
      com.zennetec.sdk.mam.ui.views.TextView valueView, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.container = container;
    this.titleView = titleView;
    this.arrowIcon = arrowIcon;
    this.rowLayout = rowLayout;
    this.loadingAnimationView = loadingAnimationView;
    this.secondCard = secondCard;
    this.imageView = imageView;
    this.shimmerView = shimmerView;
    this.valueView = valueView;
    this.footerLayout = footerLayout;
  }

  /**
   * The setters are abstract, so the layout-specific subclass decides how each value reaches the
   * views and when a rebind is requested.
   */
  public abstract void setLiveItem(@Nullable LiveData<ThemeColors> liveItem);

  public abstract void setDescriptiveElement(@Nullable DescriptiveElement descriptiveElement);

  public abstract void setViewState(@Nullable ParameterView viewState);

  /**
   * The flags are boxed Booleans, so null is accepted here as well as true and false.
   */
  public abstract void setIsEnabled(@Nullable Boolean enabled);

  public abstract void setColorState(@Nullable ShimmerAffectedInputBinder colorState);

  public abstract void setIsChecked(@Nullable Boolean checked);

  public abstract void setIsSelected(@Nullable Boolean selected);

  public abstract void setLiveVisibility(@Nullable LiveData<Boolean> liveVisibility);

  /**
   * Convenience overload that takes the default DataBindingComponent from DataBindingUtil and
   * delegates to the four-argument version.
   */
  @NonNull
  public static DescriptiveElementBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.descriptive_element through inflateInternal. With attachToRoot true and a
   * non-null root the new view is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static DescriptiveElementBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DescriptiveElementBinding2>inflateInternal(inflater, R.layout.descriptive_element, root, attachToRoot, component);
  }

    @Nullable
    public LiveData<ThemeColors> getLiveItem() {
        return liveItem;
    }

    @Nullable
    public DescriptiveElement getDescriptiveElement() {
        return descriptiveElement;
    }

    @Nullable
    public ParameterView getViewState() {
        return viewState;
    }

    /**
     * getEnabled and getIsEnabled both return the enabled field, so either name gives the same
     * value.
     */
    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public ShimmerAffectedInputBinder getColorState() {
        return colorState;
    }

    @Nullable
    public LiveData<Boolean> getLiveVisibility() {
        return liveVisibility;
    }
  public Boolean getIsSelected() {
    return selected;
  }

  public Boolean getIsEnabled() {
    return enabled;
  }

  public Boolean getIsChecked() {
    return checked;
  }
}
