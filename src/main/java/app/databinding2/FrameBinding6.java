/*
 * A binding for a layout with a single FrameLayout and no variables or observables. invalidateAll,
 * hasPendingBindings and executeBindings only manage the dirty flag, and executeBindings writes
 * nothing to the view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class FrameBinding6 extends SingleFrameBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 is the only flag. It is set by invalidateAll, and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public FrameBinding6(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FrameBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
      // No variable is stored, whatever id is passed.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a pass needs to do, so hasPendingBindings turns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
