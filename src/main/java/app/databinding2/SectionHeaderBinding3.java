/*
 * Connects a section header layout to its view references only. There are no variables and no
 * observed fields, and executeBindings does nothing beyond clearing the dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.zennetec.sdk.mam.ui.views.TextView;

public class SectionHeaderBinding3 extends ListLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five slots in all: the root at slot 0 and the four id-bearing views at slots 1 to 4, filled by
   * mapBindings with no included layouts.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier_top, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.owner, 3);
    sViewsWithIds.put(R.id.updated, 4);
  }

  private long dirtyFlags = -1L;
  public SectionHeaderBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SectionHeaderBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no local fields are observed, since nothing in this layout is bound to data.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        );
    this.headerLayout.setTag(null);
    setRootTag(root);
  // Still schedules one pass, so hasPendingBindings reports true until that pass clears the single
  // 0x1 bit.
  invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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

  /**
   * No variables exist, so the value is not stored for any id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock is all the pass does, and it is enough for
    // hasPendingBindings to return false afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
}
