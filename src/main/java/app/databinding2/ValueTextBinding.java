/*
 * The constructor maps three views by binding tag, with the image in slot 2, the label in slot 1
 * and the root in slot 0, and hands them to the superclass. setStatus registers the LiveData in
 * observable slot 0 and marks bit 0; later value changes arrive through onFieldChange and mark the
 * same bit. executeBindings clears the flags under the lock and reapplies both colors whenever bit
 * 0 or the rebind bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Concrete binding that tints the image and label from the ThemeColors held in the status LiveData.
 */
public class ValueTextBinding extends AbstractImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // bit 0 (0x1L): status, bit 1 (0x2L): rebind everything
  private long mDirtyFlags = -1L;

  public ValueTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ValueTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.imageView.setTag(null);
    this.container.setTag(null);
    this.labelView.setTag(null);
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
    // Other ids return false. A non-LiveData object throws ClassCastException here, and the
    // element type is not checked.
    if (177 == variableId) {
      setStatus((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatus(@Nullable LiveData<ThemeColors> Status) {
    // Called before the field changes, so the observer moves from the old LiveData to the new one;
    // null drops the observation.
    updateLiveDataRegistration(0, Status);
    this.status = Status;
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
        return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the id a LiveData change arrives with, marks the status bit, and returning
   * true makes the binding request a rebind.
   */
  private boolean onLiveDataChanged(LiveData<ThemeColors> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    int labelColor = 0;
    int imageTint = 0;
    LiveData<ThemeColors> Status = status;
    ThemeColors ItemStateValue = null;

    // 0x3 is status (0x1) or rebind (0x2). For example, a new LiveData value sets 0x1 and this
    // block reads getValue. If that value is null, both colors stay 0 and 0 is still applied to
    // the image and label.
    if ((dirtyFlags & 0x3L) != 0) {



                if (Status != null) {
                    // read status.value
                    ItemStateValue = Status.getValue();
                }


        if (ItemStateValue != null) {
          // read status.value.textColor
          labelColor = ItemStateValue.getTextColor();
          // read status.value.imageColor
          imageTint = ItemStateValue.getImageColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapters.setImageColor(this.imageView, imageTint);
      this.labelView.setTextColor(labelColor);
    }
  }
}
