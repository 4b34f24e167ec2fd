/*
 * Takes the button and item fields from the superclass, maps two views and pushes one ThemeColors
 * item into the button through a binding adapter. setItem, directly or through setVariable, marks
 * the item bit and requests a rebind. executeBindings then clears the flags under the lock before
 * applying the item.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.state.ThemeColors;

/**
 * Concrete binding that themes a single button background from an ThemeColors.
 */
public class SingleButtonBinding extends ActionButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id table, mapBindings finds the views only through their binding tags: slot 0 is the
   * root and slot 1 the button.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  // bit 0 (0x1L): item, bit 1 (0x2L): rebind everything
  private long mDirtyFlags = -1L;

  public SingleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: the item is a plain object, so changes inside it are not observed and
    // only another setItem call rebinds.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        );
    this.button.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other id leaves the item untouched and returns false.
    if (177 == variableId) {
      setItem((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ThemeColors Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors item = this.item;
    // 0x3 covers the item bit and the rebind bit, so both setItem (0x1) and invalidateAll (0x2)
    // reach the adapter. A null item is passed through as is.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindButtonBackgroundTheme(this.button, item);
    }
  }
}
