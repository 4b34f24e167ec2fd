/*
 * Holds typed references to the views of a checkable row layout, together with the theme colors
 * bound to it. Callers create it through inflate, which loads the layout and casts the result.
 * setItem is left to a subclass, and getItem returns mItem as it stands.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;
import app.state.ThemeColors;

public abstract class CheckableRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout container;

  /**
   * Theme colors for the row. The field is null until assigned, and getItem returns it unchanged.
   */
  @Bindable
  protected ThemeColors mItem;

  /**
   * Stores each view reference after the base class has recorded the binding component, root view
   * and local field count.
   */
  protected CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatCheckBox checkBox, View divider, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.checkBox = checkBox;
    this.divider = divider;
    this.container = container;
  }

  /**
   * Uses the default binding component, so this is the usual entry point; the four-argument
   * overload does the actual loading.
   */
  @NonNull
  public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal loads the checkable row layout and builds its binding. The cast holds only
    // if that layout yields a CheckableRowBinding subtype.
    return (CheckableRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.checkable_row, parent, attachToParent, component);
  }

  public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
