/*
 * Abstract binding for a report parameter input. It holds a header and an input card as binding
 * objects, along with labels, an info icon, action and arrow controls, a shimmer frame, a value
 * edit text and a footer. The constructor stores the sixteen references. Eleven @Bindable fields
 * hold LiveData sources, a parameter view, an input model, boxed display flags, a max line count
 * and a shimmer-aware binder. Abstract setters leave the binding logic to subclasses, plain
 * getters return the stored fields, and two static inflate methods build an instance from the
 * report input layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.res.R2;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

public abstract class ReportInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageInputBinding header;

  @NonNull
  public final IconView infoIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvParamLabel;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final FrameLayout shimmerView;

  @NonNull
  public final InputCardBinding inputFormContainer;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final EditText valueEditText;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected LiveData<ThemeColors> valueLiveData;

  @Bindable
  protected ParameterView sortOrder;

  @Bindable
  protected Input input;

  @Bindable
  protected LiveData<Boolean> flagLiveData;

  /**
   * The Boolean flags are boxed, so each may be null, and unboxing a getter's result without a
   * null check throws NullPointerException.
   */
  @Bindable
  protected Boolean showHint;

  @Bindable
  protected Boolean showIcon;

  /**
   * The setters for enabled, expanded and selected are named setIsEnabled, setIsExpanded and
   * setIsSelected, and enabled is returned by both getEnabled and getIsEnabled.
   */
  @Bindable
  protected Boolean enabled;

  @Bindable
  protected Boolean expanded;

  @Bindable
  protected Boolean selected;

  /**
   * Boxed like the flags, so callers unboxing getMaxLines must check for null first.
   */
  @Bindable
  protected Integer maxLines;

  @Bindable
  protected ShimmerAffectedInputBinder filterModel;

  /**
   * Each argument is stored in the field of the same name. Callers must match this exact parameter
   * order, since several arguments share a type.
   */
  protected ReportInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageInputBinding header, IconView infoIcon, LinearLayout container, TextView tvParamLabel,
      TextView subtitleView, AppCompatImageButton actionButton, AppCompatImageView arrowView,
      FrameLayout shimmerView, InputCardBinding inputFormContainer, ImageView logoView,
      ConstraintLayout contentLayout, View divider, TextView helperText, EditText valueEditText,
      FrameLayout footer, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.infoIcon = infoIcon;
    this.container = container;
    this.tvParamLabel = tvParamLabel;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.arrowView = arrowView;
    this.shimmerView = shimmerView;
    this.inputFormContainer = inputFormContainer;
    this.logoView = logoView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.helperText = helperText;
    this.valueEditText = valueEditText;
    this.footer = footer;
    this.rootLayout = rootLayout;
  }

  public abstract void setValueLiveData(@Nullable LiveData<ThemeColors> valueLiveData);

  /**
   * Plain field reads with no rebind or notification; they return whatever the last setter stored,
   * or null.
   */
  @Nullable
  public ParameterView getSortOrder() {
    return sortOrder;
  }

  @Nullable
  public Input getInput() {
    return input;
  }

  public abstract void setSortOrder(@Nullable ParameterView sortOrder);

  public abstract void setFilterModel(@Nullable ShimmerAffectedInputBinder filterModel);

  public abstract void setInput(@Nullable Input input);

  public abstract void setFlagLiveData(@Nullable LiveData<Boolean> flagLiveData);

  public abstract void setShowHint(@Nullable Boolean showHint);

  public abstract void setShowIcon(@Nullable Boolean showIcon);

  public abstract void setIsEnabled(@Nullable Boolean enabled);

  public abstract void setIsExpanded(@Nullable Boolean expanded);

  public abstract void setIsSelected(@Nullable Boolean selected);

  public abstract void setMaxLines(@Nullable Integer maxLines);

  @NonNull
  public static ReportInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the report input layout into root, attaching it only when attachToRoot is true, and
    // casts the bound result to this type.
    return ViewDataBinding.<ReportInputBinding>inflateInternal(inflater, R2.LayoutIds.reportInput, root, attachToRoot, component);
  }

    @Nullable
    public LiveData<ThemeColors> getValueLiveData() {
        return valueLiveData;
    }

    @Nullable
    public LiveData<Boolean> getFlagLiveData() {
        return flagLiveData;
    }

    @Nullable
    public Boolean getShowHint() {
        return showHint;
    }

    @Nullable
    public Boolean getShowIcon() {
        return showIcon;
    }

    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public Integer getMaxLines() {
        return maxLines;
    }

    @Nullable
    public ShimmerAffectedInputBinder getFilterModel() {
        return filterModel;
    }
  /**
   * These three read the fields set by setIsSelected, setIsEnabled and setIsExpanded, and return
   * null until those run.
   */
  public Boolean getIsSelected() {
    return selected;
  }

  public Boolean getIsEnabled() {
    return enabled;
  }

  public Boolean getIsExpanded() {
    return expanded;
  }
}
