/*
 * Declares the binding contract for a parameter input layout. A concrete subclass locates every
 * view and included binding, and the constructor exposes them as final public fields. The bindable
 * protected fields hold the layout's variables, and subclasses implement the abstract setters. The
 * getters return these fields directly, so a getter yields null until its field has been assigned.
 * Callers get an instance through inflate, which inflates the parameter_input layout and casts the
 * result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.di.screens.ReferenceListActionHandler;
import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterInputBinding6 extends ViewDataBinding {
  
  
  @Bindable protected ReferenceListActionHandler mFormState;
  
  
  /**
   * The flags are boxed Boolean, so a field and its getter may hold null; callers must check
   * before unboxing.
   */
  @Bindable protected Boolean mLoading;
  
  
  @Bindable protected Boolean mMandatory;
  
  
  @Bindable protected Boolean mEditable;
  
  
  @Bindable protected Boolean mEnabled;
  
  
  @Bindable protected Boolean mVisible;
  
  
  @Bindable protected Integer mTextColor;
  
  
  @Bindable protected Boolean mFocusable;
  
  
  @Bindable protected Boolean mHasDescription;
  
  
  @Bindable protected Boolean mShowHint;
  
  
  @Bindable protected Boolean mExpanded;
  
  
  /**
   * Read back through getViewModel; the abstract setter that takes this type is declared as
   * setInputBinder.
   */
  @Bindable protected ShimmerAffectedInputBinder mViewModel;
  
  
  @Bindable protected LiveData<ThemeColors> mColorScheme;
  
  
  @Bindable protected Input mInput;
  
  
  @Bindable protected ParameterView mInputHandler;
  
  
  /**
   * Included layouts appear as their own binding types (ButtonStyleBinding, TitleGroupBinding) and
   * the rest as plain views; each is assigned once in the constructor and, being final, is never
   * replaced.
   */
  public final ButtonStyleBinding inputActionBinding;
  
  
  public final RecyclerView allReferenceListRecycler;
  
  
  public final TextView labelView;
  
  
  public final TextView hintView;
  
  
  public final View divider;
  
  
  public final ConstraintLayout container;
  
  
  public final ParameterInputDescriptionView descriptionView;
  
  
  public final View shimmerView;
  
  
  public final ImageView actionIcon;
  
  
  public final TextView requiredMarker;
  
  
  public final ProgressView progressView;
  
  
  public final TextView placeholderView;
  
  
  public final View editorFrame;
  
  
  public final View gradient;
  
  
  public final ParamsSearchView searchView;
  
  
  public final ConstraintLayout contentLayout;
  
  
  public final ButtonStyleBinding iconActionBinding;
  
  
  public final TitleGroupBinding iconBinding;
  
  
  public final RecyclerView selectedReferenceListRecycler;
  
  
  public final View topDivider;
  
  
  public final View bottomDivider;
  
  
  public final LinearLayout buttonRow;
  
  
  public final TextView helperText;
  
  
  /**
   * Arguments are assigned in the order given, so a subclass must pass each view in its matching
   * position, since several share a type and a swap would not fail. _localFieldCount goes to the
   * base class unchanged.
   */
  protected ParameterInputBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        ButtonStyleBinding inputActionBinding, RecyclerView allReferenceListRecycler, TextView labelView,
        TextView hintView, View divider, ConstraintLayout container,
        ParameterInputDescriptionView descriptionView, View shimmerView, ImageView actionIcon,
        TextView requiredMarker, ProgressView progressView, TextView placeholderView,
        View editorFrame, View gradient, ParamsSearchView searchView,
        ConstraintLayout contentLayout, ButtonStyleBinding iconActionBinding,
        TitleGroupBinding iconBinding, RecyclerView selectedReferenceListRecycler, View topDivider,
        View bottomDivider, LinearLayout buttonRow, TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputActionBinding = inputActionBinding;
    this.allReferenceListRecycler = allReferenceListRecycler;
    this.labelView = labelView;
    this.hintView = hintView;
    this.divider = divider;
    this.container = container;
    this.descriptionView = descriptionView;
    this.shimmerView = shimmerView;
    this.actionIcon = actionIcon;
    this.requiredMarker = requiredMarker;
    this.progressView = progressView;
    this.placeholderView = placeholderView;
    this.editorFrame = editorFrame;
    this.gradient = gradient;
    this.searchView = searchView;
    this.contentLayout = contentLayout;
    this.iconActionBinding = iconActionBinding;
    this.iconBinding = iconBinding;
    this.selectedReferenceListRecycler = selectedReferenceListRecycler;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.buttonRow = buttonRow;
    this.helperText = helperText;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setTextColor(Integer textColor);

  public abstract void setFormState(ReferenceListActionHandler formState);

  public abstract void setMandatory(Boolean mandatory);

  public abstract void setEditable(Boolean editable);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setColorScheme(LiveData<ThemeColors> colorScheme);

  /**
   * Each getter is a plain field read with no fallback, so it returns null until the matching
   * field has been assigned.
   */
  public ParameterView getInputHandler() {
    return mInputHandler;
  }

  public Input getInput() {
    return mInput;
  }

  public Boolean getEnabled() {
    return mEnabled;
  }

  public LiveData<ThemeColors> getColorScheme() {
    return mColorScheme;
  }

  public abstract void setInputHandler(ParameterView inputHandler);

  public abstract void setInputBinder(ShimmerAffectedInputBinder viewModel);

  public abstract void setFocusable(Boolean focusable);

  public abstract void setHasDescription(Boolean hasDescription);

  public abstract void setShowHint(Boolean showHint);

  public abstract void setInput(Input input);

  public abstract void setVisible(Boolean visible);

  public abstract void setExpanded(Boolean expanded);

  /**
   * Uses the default component from DataBindingUtil, the one set through setDefaultComponent, so
   * callers need not supply one.
   */
  public static ParameterInputBinding6 inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParameterInputBinding6 inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The cast succeeds only if the binding created for this layout is this class or a subclass;
    // otherwise it throws ClassCastException.
    return (ParameterInputBinding6) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.parameter_input, container, attachToParent, component);
  }

    /**
     * These Boolean getters follow the same rule: a caller that unboxes an unset value to boolean
     * gets a NullPointerException.
     */
    public Boolean getLoading() {
        return mLoading;
    }

    public Boolean getMandatory() {
        return mMandatory;
    }

    public Boolean getEditable() {
        return mEditable;
    }

    public Boolean getVisible() {
        return mVisible;
    }

    public Boolean getFocusable() {
        return mFocusable;
    }

    public Boolean getHasDescription() {
        return mHasDescription;
    }

    public Boolean getShowHint() {
        return mShowHint;
    }

    public Boolean getExpanded() {
        return mExpanded;
    }

    public ShimmerAffectedInputBinder getViewModel() {
        return mViewModel;
    }
}
