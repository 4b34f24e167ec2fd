/*
 * Binds observable theme colors onto the video layout: the root gets the background color, and the
 * included toolbar binding receives the same LiveData through setState. setData registers the
 * LiveData as observed field 0, and the toolbar is field 1. A change in either arrives through
 * onFieldChange, which sets a dirty bit so a rebind follows. executeBindings clears the bits and
 * rewrites the root and toolbar state when the data or invalidate-all bit is set. It then always
 * runs the toolbar's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also forward to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core2.BindingIds;
import app.core2.IdValues;
import app.core2.RawIds;
import app.state.ThemeColors;

import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

public class VideoLayoutBindingImpl extends VideoLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root, 1 is the toolbar included from the toolbar layout, and 2 is the
    // video view found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_video_fullscreen"},
        new int[] {1},
        new int[] {RawIds.toolbarVideoFullscreen});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdValues.fullscreenVideoView, 2);
  }

  // dirty flags: 0x1 data, 0x2 toolbar, 0x4 invalidate all
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout root;

  public VideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 3 matches the IncludedLayouts size set above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private VideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: the data LiveData at index 0 and the toolbar
    // binding at index 1, matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (ToolbarBinding) bindings[1], (SuperVideoView) bindings[2]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Registers the toolbar as a child binding so that its changes are reported here as local
    // field 1.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // Invalidating the child too makes a full refresh reach the toolbar's own views, not only the
    // setState call.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work even when this binding is clean, if the toolbar still has unapplied
    // changes.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.colors == variableId) {
      setData((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable LiveData<ThemeColors> Data) {
    // Registration moves the observer from the old LiveData to the new one. Data binding only
    // observes LiveData once a lifecycle owner is set, so setLifecycleOwner is needed for value
    // changes to trigger a rebind.
    updateLiveDataRegistration(0, Data);
    this.data = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.colors);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onLiveDataChanged(LiveData<ThemeColors> Data, int fieldId) {
    // Only the catch-all field id marks the data dirty; returning true tells the runtime a rebind
    // is needed.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        // Bit 0x2 is not in the 0x5 mask; the toolbar's own views are updated by
        // executeBindingsOn, which runs on every pass.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding lets the toolbar observe its own LiveData with the same owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dataGetValueBackgroundColor = 0;
    LiveData<ThemeColors> data1 = data;
    ThemeColors dataGetValue = null;

    // 0x5 means data or invalidate-all. A null LiveData or a null value leaves the background at
    // color 0, fully transparent, and data1 is still handed to the toolbar even when it is null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (data1 != null) {
        // read data.getValue()
        dataGetValue = data1.getValue();
      }


      if (dataGetValue != null) {
        // read data.getValue().getBackgroundColor()
        dataGetValueBackgroundColor = dataGetValue.getBackgroundColor();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(dataGetValueBackgroundColor));
      this.toolbar.setState(data1);
    }
    // Runs after setState, so the toolbar binds with the state it was just given.
    executeBindingsOn(toolbar);
  }
}
