/*
 * Binds the search toolbar to a theme-color LiveData and passes its current value to
 * ViewUtils.applyToolbarCursorTheme for the search field. setItem and value changes of the
 * LiveData set bit 0 of mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, then applies the theme when bit 0 or the full-rebind bit is set. Only the LiveData in
 * local slot 0 is observed.
 */
package app.ui.binding;

import app.barcode.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.sdk.mam.ui.views.EditText;

import app.state.ThemeColors;
import app.barcode.ColorThresholds;
import app.util.ViewUtils;

public class SearchToolbarBindingImpl extends SearchToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Toolbar and close button take slots 2 and 3; they have ids but no bound expressions, so only
    // their references are mapped.
    sViewsWithIds.put(ViewIds.TOOLBAR, 2);
    sViewsWithIds.put(ViewIds.CLOSE_BUTTON, 3);
  }

  private final ConstraintLayout mboundView0;
  // bit 0: item changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  public SearchToolbarBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // Four slots: root container 0, search field 1, toolbar 2, close button 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchToolbarBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1
        , (EditText) bindings[1]
        , (FloatingActionButton) bindings[3]
        , (Toolbar) bindings[2]
        );


    this.searchField.setTag(null);


    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigning bit 1 alone is enough, since the only mask in executeBindings, 0x3, includes
        // it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (ColorThresholds.MID == variableId) {
      setItem((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(final LiveData<ThemeColors> Item) {
    // Observing in slot 0 before storing means value changes of the new LiveData reach
    // onItemChanged.
    updateLiveDataRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ColorThresholds.MID);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onItemChanged(LiveData<ThemeColors> Item, int fieldId) {
    // Only ColorThresholds.LOW marks the bit; other field ids return false and cause no rebind.
    if (fieldId == ColorThresholds.LOW) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock lets changes made during binding set new bits for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors itemValue = null;
    Object itemGetValue = null;
    LiveData<ThemeColors> Item = mItem;

    // 0x3 is bit 0 or bit 1, so a new item, a changed value or a full rebind all re-read the
    // value.
    if ((dirtyFlags & 0x3L) != 0) {

      if (Item != null) {
        // read Item.getValue()
        itemGetValue = Item.getValue();
      }


      // A null LiveData or null value leaves itemValue null, and applyToolbarCursorTheme is still called with
      // null.
      if (itemGetValue != null) {
        itemValue = (ThemeColors) itemGetValue;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.applyToolbarCursorTheme(this.searchField, itemValue);
    }
  }
}
