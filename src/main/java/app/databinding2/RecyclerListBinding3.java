/*
 * Abstract binding base for the recycler list layout. It holds the container, the RecyclerView and
 * the footer's own nested binding, plus a bindable LiveData of theme colors that subclasses bind
 * through setItems. Instances come from the static inflate methods, which inflate
 * ResourceIds2.recycler_list through ViewDataBinding.inflateInternal.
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

import app.res.ResourceIds2;
import app.state.ThemeColors;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
  @NonNull public final LinearLayout container;

  @NonNull public final RecyclerView list;

  @NonNull public final ToolbarBinding12 footer;

  @Bindable protected LiveData<ThemeColors> mItems;

  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView list, ToolbarBinding12 footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.footer = footer;
  }

  public abstract void setItems(@Nullable LiveData<ThemeColors> items);

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerListBinding3>inflateInternal(inflater, ResourceIds2.recycler_list, root, attachToRoot, component);
  }
}
