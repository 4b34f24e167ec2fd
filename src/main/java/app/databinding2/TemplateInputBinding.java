/*
 * Holds typed references to the views of a template input screen. These are a title, three
 * RecyclerViews, an empty state, a shimmer view and two included counter-button bindings used as
 * header and footer. It declares nine bindable variables, covering the parameter view, the
 * selection listener, flags, a count, the input model, a shimmer binder and theme colors. Callers
 * inflate it and push values through abstract setters that a subclass implements. The getters
 * return the protected fields as they stand.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.choice.ChoiceSelectionListener;
import app.parameter.inject.ParameterView;
import res.LayoutIds;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class TemplateInputBinding extends ViewDataBinding {
  /**
   * The header is an included layout exposed as its own binding, as is the footer.
   */
  @NonNull
  public final CounterButtonBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CounterButtonBinding footer;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final View shimmerView;

  @NonNull
  public final TextView title;

  /**
   * The parameter view bound to this input; null until assigned.
   */
  @Bindable
  protected ParameterView mItem;

  @Bindable
  protected ChoiceSelectionListener mSection;

  @Bindable
  protected Boolean mExpanded;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mVisible;

  /**
   * This is a boxed Integer, so null is a possible count alongside numbers.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected Input mInput;

  @Bindable
  protected ShimmerAffectedInputBinder mStyle;

  /**
   * Theme colors arrive as LiveData rather than as a plain value.
   */
  @Bindable
  protected LiveData<ThemeColors> mItems;

  protected TemplateInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CounterButtonBinding header, RecyclerView list, LinearLayout container,
      LinearLayout emptyState, RecyclerView secondaryList, ConstraintLayout root,
      CounterButtonBinding footer, RecyclerView tabList, View shimmerView, TextView title) {
    // The base class stores the binding component, root view and local field count before the ten
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
    this.container = container;
    this.emptyState = emptyState;
    this.secondaryList = secondaryList;
    this.root = root;
    this.footer = footer;
    this.tabList = tabList;
    this.shimmerView = shimmerView;
    this.title = title;
  }

  /**
   * Delegates with the default binding component, so this is the overload to call.
   */
  @NonNull
  public static TemplateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal loads the template input layout. The cast relies on that layout producing a
    // TemplateInputBinding subtype.
    return (TemplateInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.template_input, parent, attachToParent, component);
  }

  public abstract void setItem(@Nullable ParameterView item);

  @Nullable
  public ParameterView getItem() {
    return mItem;
  }

  public abstract void setSection(@Nullable ChoiceSelectionListener section);

  @Nullable
  public ChoiceSelectionListener getSection() {
    return mSection;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setCount(@Nullable Integer count);

  /**
   * Returns mVisible as it stands; it is null until assigned.
   */
  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  public abstract void setInput(@Nullable Input input);

  public abstract void setStyle(@Nullable ShimmerAffectedInputBinder style);

  public abstract void setItems(@Nullable LiveData<ThemeColors> items);

  @Nullable
  public LiveData<ThemeColors> getItems() {
    return mItems;
  }

    /**
     * These getters return their fields unchanged, and each is null until assigned.
     */
    @Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @Nullable
    public Integer getCount() {
        return mCount;
    }

    @Nullable
    public Input getInput() {
        return mInput;
    }

    @Nullable
    public ShimmerAffectedInputBinder getStyle() {
        return mStyle;
    }
}
