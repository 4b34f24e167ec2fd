/*
 * Colors the title of a cell that holds an offline cloud view, using a single ThemeColors item
 * variable. The public constructor maps the view tree into four slots and passes them to the
 * OfflineCloudBinding base. setItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later copies and clears the flags under the lock and applies the text color.
 * invalidateAll uses its own bit, 0x2, so a full rebind happens even if no item was ever set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.R2;

public class CloudCellBinding extends OfflineCloudBinding {
  /**
   * Dirty flag bit for the item variable.
   */
  private static final long UID_1 = 1;

  /**
   * Data binding id of the item variable.
   */
  private static final int ID_ITEM = 177;

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slots 2 and 3 are found by view id. Slots 0 and 1, the root frame and the title, are tagged
    // views, which is why only those two have their tags cleared in the constructor.
    VIEW_IDS.put(R2.ViewIds.offline_cloud_view, 2);
    VIEW_IDS.put(R2.ViewIds.cell_content_layout, 3);
  }

  /**
   * Starts with every bit set, so the binding reports pending work even before invalidateAll
   * narrows it to 0x2.
   */
  private long dirtyFlags = -1L;

  public CloudCellBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, INCLUDES, VIEW_IDS));
  }

  private CloudCellBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The casts must follow the base constructor's parameter order: cloud view, content layout,
    // frame, then title. A local field count of 0 means no observable fields are watched.
    super(_bindingComponent, _root, 0, (CornerOfflineCloudView) _bindings[2], (LinearLayout) _bindings[3], (FrameLayout) _bindings[0], (TextView) _bindings[1]);
    this.frame.setTag(null);
    this.title.setTag(null);
    setRootTag(_root);
    // Setting the full-rebind bit here ensures the first executeBindings applies the title color.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
    // With no observed fields there is never anything to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object _v) {
    boolean variableSet = true;
    if (ID_ITEM == variableId) {
      setItem((ThemeColors) _v);
    } else {
      // Returning false tells the caller this variable id does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ThemeColors Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= UID_1;
    }
    notifyPropertyChanged(ID_ITEM);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirty = 0;
    synchronized(this) {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }
    ThemeColors item = this.mItem;

    // item changed or everything invalidated
    long uid_single_column_ItemZ = (UID_1 | 0x2L) & dirty;
    int itemTextColor = 0;

    if ((uid_single_column_ItemZ != 0)) {
      // A null item leaves the color at 0, so the title is still set to 0, which is transparent,
      // rather than being skipped.
      if (item != null) {
        itemTextColor = item.getTextColor();
      }
    }
    if ((uid_single_column_ItemZ != 0)) {
      this.title.setTextColor(itemTextColor);
    }
  }
}
