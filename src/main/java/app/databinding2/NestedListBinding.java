/*
 * Abstract binding for a layout holding a title, a NestedRecyclerView and their LinearLayout
 * container, with one ItemSectionsViewModel variable. Subclasses implement setItem, and getItem
 * returns the stored mItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.injection3.ItemSectionsViewModel;

public abstract class NestedListBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final NestedRecyclerView list;

  public final TextView title;

  @Bindable protected ItemSectionsViewModel mItem;

  protected NestedListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, NestedRecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.title = title;
  }

  public abstract void setItem(@Nullable ItemSectionsViewModel item);

    /**
     * Returns null until setItem has stored an item.
     */
    @Nullable
    public ItemSectionsViewModel getItem() {
        return mItem;
    }
}
