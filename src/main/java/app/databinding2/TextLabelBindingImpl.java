/*
 * Colors a single title TextView from a LiveData of ThemeColors. setLiveItem observes the LiveData
 * in local slot 0 and marks bit 0x1; a later value change arrives through onFieldChange and marks
 * the same bit. executeBindings then reads the current value and applies its primary color, and
 * the constant bit 0x2 set by invalidateAll forces the same update on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TextLabelBindingImpl extends ItemTitleBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TextLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills two slots: 0 holds the ConstraintLayout root and 1 holds the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TextLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observed slot, which holds the LiveData.
    super(bindingComponent, root, 1
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks only the constant bindings, but the 0x3 mask in executeBindings includes
        // it, so a full invalidate still recolors the title.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this variable id is accepted; any other id returns false.
    if (177 == variableId) {
      setLiveItem((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLiveItem(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> LiveItem) {
    // The observer moves from the previous LiveData to the new one in slot 0, so value changes in
    // the new one reach onFieldChange.
    updateLiveDataRegistration(0, LiveItem);
    this.mLiveItem = LiveItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLiveItem((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveItem(androidx.lifecycle.LiveData<app.state.ThemeColors> LiveItem, int fieldId) {
    // Only field id 0 is treated as a change; any other id returns false and marks nothing.
    if (fieldId == 0) {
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
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a change arriving mid-pass leaves a bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.state.ThemeColors> liveItem = mLiveItem;
    app.state.ThemeColors liveItemValue = null;
    int liveItemValuePrimaryColor = 0;

    // Example: if the LiveData or its value is null, the color stays 0, and the title text is set
    // fully transparent.
    if ((dirtyFlags & 0x3L) != 0) {



        if (liveItem != null) {
            // read liveItem.getValue()
            liveItemValue = liveItem.getValue();
        }
        // This repeats the outer mask test, so it is true whenever the outer block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (liveItemValue != null) {
                // read liveItem.value.getPrimaryColor()
                liveItemValuePrimaryColor = liveItemValue.getPrimaryColor();
            }
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.title.setTextColor(liveItemValuePrimaryColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): liveItem
      flag 1 (0x2L): constant bindings
    flag mapping end*/
}
