/*
 * Colors a single TextView, which is the whole layout, from a LiveData of theme colors.
 * setViewModel registers the LiveData under local field 0, stores it, marks bit 1 and requests a
 * rebind. When the LiveData's value changes later, onFieldChange marks the same bit.
 * executeBindings then reads the current value and sets the text color to its primary icon tint,
 * or to 0 when the LiveData or its value is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public class TitleBinding3 extends TextStateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  public TitleBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, because the root view is itself the TextView; no ids or included layouts are
    // needed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TitleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (TextView) bindings[0]);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    }

    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (177 == variableId) {
      setViewModel((LiveData<ThemeColors>) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LiveData<ThemeColors> viewModel) {
    // Moves the observer from the previous LiveData to this one before storing it, so updates from
    // the old source no longer mark this binding dirty.
    updateLiveDataRegistration(0, viewModel);
    this.mViewModel = viewModel;

    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }

    super.notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    LiveData<ThemeColors> viewModel = this.mViewModel;
    int labelDtoPrimaryIconTint = 0;
    // Bit 1 is the LiveData and bit 2 is the refresh-all flag set by invalidateAll. Either one
    // repaints the text.
    long isBindingObjectsFlags = dirtyFlags & 0x3L;
    if (isBindingObjectsFlags != 0L) {
      ThemeColors labelDto = null;
      if (viewModel != null) {
        // The value is read at rebind time, so the color follows what the LiveData holds now, not
        // what it held when it was set.
        labelDto = viewModel.getValue();
      }
      if (labelDto != null) {
        labelDtoPrimaryIconTint = labelDto.getPrimaryIconTint();
      }
    }

    if (isBindingObjectsFlags != 0L) {
      this.textView.setTextColor(labelDtoPrimaryIconTint);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
    }

    return false;
  }

  private boolean onViewStateChanged(LiveData<ThemeColors> object, int fieldId) {
    switch (fieldId) {
      // LiveData changes are reported with fieldId 0. Returning true schedules a rebind, and other
      // field ids are ignored.
      case 0:
        synchronized(this) {
          this.mDirtyFlags |= 1L;
        }

        return true;
    }

    return false;
  }

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
}
