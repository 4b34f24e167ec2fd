/*
 * Declares the binding type for a layout whose LinearLayout container holds a RecyclerView. It
 * also has a View field named root, separate from the root passed to the base constructor. Its
 * bindable variables are an ItemModel and a LiveData of ThemeColors, and subclasses implement
 * their setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.di.debug.ItemModel;
import app.state.ThemeColors;

public abstract class RecyclerBinding4 extends ViewDataBinding {

  @NonNull
  public final View root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ItemModel model;

  @Bindable
  protected LiveData<ThemeColors> state;

  protected RecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      View root, LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable ItemModel model);

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

}
