/*
 * Colors a ProgressView from a LiveData of theme colors. setState registers the LiveData in
 * observer slot 0 and sets bit 0x1. A later value change reaches onStateChanged through
 * onFieldChange and sets the same bit, while invalidateAll sets 0x2. executeBindings reads the
 * current value whenever either bit is set and hands it to ProgressView.setThemeColors.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressBindingImpl extends LoadingBinding {


  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ProgressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Count 1 reserves the single observer slot used for the LiveData.
    super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.nowviews.ProgressView) bindings[1]
    );
    this.rootContainer.setTag(null);
    this.progressView.setTag(null);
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
    if (177 == variableId) {
      setState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> state) {
    // Moves slot 0's observer to the new LiveData, or removes it for null. LiveData only delivers
    // while a lifecycle owner is set on the binding.
    updateLiveDataRegistration(0, state);
    // The value lands in the inherited headerData field, which executeBindings reads.
    this.headerData = state;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStateChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onStateChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> LiveData, int fieldId) {
    // Only fieldId 0, the whole-value change, marks the binding dirty. Returning true tells
    // ViewDataBinding to schedule a rebind.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        androidx.lifecycle.LiveData<app.state.ThemeColors> headerData = this.headerData;
        app.state.ThemeColors itemStateHeaderData = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no LiveData or no value yet, null is what reaches setThemeColors.
        if (headerData != null) {
            // read headerData.getValue()
            itemStateHeaderData = headerData.getValue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.zennetec.nowviews.ProgressView.setThemeColors(this.progressView, itemStateHeaderData);
    }
  }
}
