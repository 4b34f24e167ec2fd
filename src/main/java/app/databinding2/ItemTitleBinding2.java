/*
 * Binds a row with a label and two icons, and colors the label from a ThemeColors variable.
 * setItem and invalidateAll each set one dirty bit. executeBindings applies the secondary text
 * color whenever either bit is present. The constructor invalidates once, so the label is colored
 * on the first pass even before any item is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.R;

public class ItemTitleBinding2 extends IconLabelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two icons are found by id in slots 2 and 3; the root (slot 0) and label (slot 1) are
    // found through binding tags.
    sViewsWithIds.put(R.id.label_icon, 2);
    sViewsWithIds.put(R.id.leading_icon, 3);
  }

  public ItemTitleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemTitleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the casts: 3 is the leading icon, 0 the container, 1 the label and 2
    // the label icon. A local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[0]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1], (android.widget.ImageView) bindings[2]
        );
    // Clears the binding tags that mapBindings already used on the container and label.
    this.container.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is part of the 0x3 mask in executeBindings, so it forces the label color to be
        // reapplied.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 177 is handled; any other id returns false.
    if (177 == variableId) {
      setItem((app.state.ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable app.state.ThemeColors Item) {
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x1 marks the item as changed; notifyPropertyChanged then tells listeners of
        // property 177 before the rebind is requested.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock keeps a concurrent setItem from being lost; it starts a
    // new pass instead.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // item
        app.state.ThemeColors item = mItem;

    int itemSecondaryTextColor = 0;

    // 0x3 is item or invalidateAll. With a null item the label receives color 0.
    if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.secondaryTextColor
                itemSecondaryTextColor = item.getSecondaryTextColor();
            }
        this.label.setTextColor(itemSecondaryTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
