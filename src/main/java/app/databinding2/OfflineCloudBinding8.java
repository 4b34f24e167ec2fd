/*
 * Binds a layout made of a container and a corner offline-cloud view, and it has no binding
 * variables. It only locates the two views. Its dirty-flag cycle runs one pass after construction
 * and then reports nothing pending until the next invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;

import res.ViewIds;

public class OfflineCloudBinding8 extends OfflineCloudBinding7 {
  private static final IncludedLayouts INCLUDES = null;

  /**
   * Maps the offline cloud view to slot 1. Slot 0 is the root container, found through its binding
   * tag, which the constructor then clears.
   */
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(ViewIds.offline_cloud, 1);
  }

  private long mDirtyFlags = -1L;

  public OfflineCloudBinding8(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
  }

  private OfflineCloudBinding8(@NonNull() final DataBindingComponent bindingComponent,
          @NonNull() final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, ((FrameLayout) bindings[0]),
            ((CornerOfflineCloudView) bindings[1]));
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single bit 0x1 stands for a full invalidation, the only kind of change this binding
      // has.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view value depends on a variable, so a pass only clears the bits, and hasPendingBindings
    // then returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
