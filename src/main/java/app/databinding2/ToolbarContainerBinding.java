/*
 * Binds a layout holding a toolbar include beside a ComposeView and passes a ThemeColorsLiveData
 * into that include. setStatus registers the LiveData at local field 0 and sets bit 0x1, while
 * invalidateAll sets 0x4 and also invalidates the include. executeBindings hands the LiveData to
 * the include when mask 0x5 matches. It then runs the include's pending bindings on every pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res.ResourceIds2;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.state.ThemeColorsLiveData;

/**
 * Binding for a layout with a simple toolbar include and a compose view.
 */
public class ToolbarContainerBinding extends BaseComposeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root LinearLayout at 0 hosts the toolbar include stored at slot 1, and the
    // ComposeView, which has an id but no expression, takes slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_simple"},
        new int[] {1},
        new int[] {ResourceIds2.toolbar_simple});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.compose_view, 2);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 matches onFieldChange: 0 for the status LiveData, 1 for the toolbar
    // include held as footerView.
    super(bindingComponent, root, 2, ((ComposeView) bindings[2]), ((ThemedToolbarBinding3) bindings[1]));
    this.mboundView0 = ((LinearLayout) bindings[0]);
    this.mboundView0.setTag(null);
    // Linking the include routes its rebind requests through this binding.
    setContainedBinding(this.footerView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    footerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the caller knows this layout lacks that variable.
    if (178 == variableId) {
      setStatus((ThemeColorsLiveData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStatus(ThemeColorsLiveData status) {
    // Registration comes first so later value changes reach onChangeStatus; the LiveData is then
    // kept in the inherited viewState field that executeBindings reads.
    updateLiveDataRegistration(0, status);
    this.viewState = status;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(178);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include can observe the LiveData it receives.
    footerView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatus((ThemeColorsLiveData) object, fieldId);
      case 1 :
        return onChangeFooterView((ThemedToolbarBinding3) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatus(ThemeColorsLiveData Status, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeFooterView(ThemedToolbarBinding3 FooterView, int fieldId) {
    // Bit 0x2 is in neither mask; it only makes a pass run, during which executeBindingsOn applies
    // the include's own changes.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ThemeColorsLiveData status = this.viewState;
    ThemeColors statusValue = null;

    // 0x5 matches a status change (0x1) or invalidate-all (0x4); a footer-only change (0x2) skips
    // the handoff below.
    if ((dirtyFlags & 0x5L) != 0) {
                if (status != null) {
                    statusValue = status.getValue();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // A null status is passed on as null.
        this.footerView.setData(status);
    }
        executeBindingsOn(footerView);
  }
}
