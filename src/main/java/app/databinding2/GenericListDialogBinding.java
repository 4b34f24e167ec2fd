/*
 * Binds a list dialog whose container background follows a LiveData of ThemeColors, with an
 * included toolbar layout held in footer as a child binding. setItems registers the LiveData as
 * observed field 0, so later value changes arrive through onFieldChange; the included binding is
 * observed as field 1. Every path only sets a dirty bit. executeBindings then copies and clears
 * the bits under the lock, recolors the container, passes the same LiveData to the child and
 * finally runs the child's own bindings. The lifecycle owner and invalidation are forwarded to the
 * child so both sides rebind together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import app.res.R2;

public class GenericListDialogBinding extends RecyclerListBinding3 {
  /**
   * Dirty flag bits: items and included toolbar binding.
   */
  private static final long UID_1 = 1;
  private static final long UID_2 = 2;

  /**
   * Data binding id of the items variable.
   */
  private static final int ID_ITEMS = 177;

  /**
   * Three slots in total. The include at root slot 0 places the toolbar layout's binding in slot
   * 1, and the recycler view is found by id in slot 2.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

  static {
    INCLUDES.setIncludes(0, 
      new String[] {"include_generic_list_dialog_toolbar"},
      new int[] {1},
      new int[] {R2.LayoutIds.include_generic_list_dialog_toolbar});
  }

  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R2.ViewIds.recycler_view, 2);
  }

  /**
   * Starts with all bits set so pending work is reported before the constructor's invalidateAll
   * narrows it to 0x4.
   */
  private long dirtyFlags = -1L;

  public GenericListDialogBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, INCLUDES, VIEW_IDS));
  }

  private GenericListDialogBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // A local field count of 2 reserves observer slots for the items LiveData (0) and the included
    // binding (1).
    super(_bindingComponent, _root, 2, (LinearLayout) _bindings[0], (RecyclerView) _bindings[2], (ToolbarBinding12) _bindings[1]);
    this.container.setTag(null);
    // Registers the child so this binding treats it as its own part and drives it via
    // executeBindingsOn.
    setContainedBinding(this.footer);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    // A child with unapplied changes makes the whole dialog count as pending.
    if (this.footer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit, kept above UID_1 (0x1) and UID_2 (0x2) so it never collides
      // with them.
      dirtyFlags = 0x4L;
    }
    // The child is invalidated as well, so a full rebind here also fully rebinds the toolbar.
    this.footer.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onData((LiveData<ThemeColors>) _sender, fieldId);
      case 1 :
        return onToolbar((ToolbarBinding12) _sender, fieldId);
    }
    return false;
  }

  private boolean onData(LiveData<ThemeColors> sender, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-object change id, so any new LiveData value marks the items bit.
      case 0: {
        synchronized(this) {
          dirtyFlags |= UID_1;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onToolbar(ToolbarBinding12 sender, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= UID_2;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without a lifecycle owner, LiveData registrations in the child would not deliver updates.
    this.footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object _v) {
    boolean variableSet = true;
    if (ID_ITEMS == variableId) {
      setItems((LiveData<ThemeColors>) _v);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItems(LiveData<ThemeColors> Items) {
    // Replaces any previous observation in slot 0 with the new LiveData. Passing null only removes
    // the old one.
    updateLiveDataRegistration(0, Items);
    this.mItems = Items;
    synchronized(this) {
      dirtyFlags |= UID_1;
    }
    notifyPropertyChanged(ID_ITEMS);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirty = 0;
    synchronized(this) {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }
    LiveData<ThemeColors> items = this.mItems;

    ThemeColors itemsGetValue = null;
    int itemsGetValueBackgroundColor = 0;

    // items changed or everything invalidated
    long uid_single_column_Items = (UID_1 | 0x4L) & dirty;
    if ((uid_single_column_Items != 0)) {
      // A null LiveData or a null current value leaves the color at 0, so the background becomes
      // transparent rather than unchanged.
      itemsGetValue = items != null ? items.getValue() : null;
      if (itemsGetValue != null) {
        itemsGetValueBackgroundColor = itemsGetValue.getBackgroundColor();
      }
    }

    if ((uid_single_column_Items != 0)) {
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(itemsGetValueBackgroundColor));
      // The child receives the LiveData holder itself, not the value unwrapped above.
      this.footer.setMetrics(items);
    }
    // Runs on every pass, even when none of this binding's bits were set, so the child's own
    // pending changes are always applied.
    executeBindingsOn(this.footer);
  }
}
