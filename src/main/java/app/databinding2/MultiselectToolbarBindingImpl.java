/*
 * Binds a toolbar header to a LiveData of theme colors and to a MultiselectState whose two
 * ObservableBoolean fields drive button and subtitle visibility. Three observer slots feed
 * onFieldChange: slot 0 is the LiveData, slot 1 is isSelectionMode and slot 2 is isLoading, and
 * their handlers set bits 0x1, 0x2 and 0x4. Setting the state object sets 0x8 and a full refresh
 * sets 0x10. executeBindings snapshots these bits, re-registers only the observables whose masks
 * match, then applies colors and visibility per mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MultiselectToolbarBindingImpl extends MultiselectScreenBinding {


  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views are found by id rather than by binding tag. Their indices 6 and 7 follow the
    // tagged views 0 to 5, giving the eight slots requested from mapBindings.
    sViewsWithIds.put(app.res.R2.ViewIds.headerContainer, 6);
    sViewsWithIds.put(app.res.R2.ViewIds.itemList, 7);
  }

  private long mDirtyFlags = -1L;

  public MultiselectToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MultiselectToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 3 reserves the three observer slots that onFieldChange dispatches on.
    super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
    );
    // Only the six tagged views have their tags cleared; the two found by id are left as they are.
    this.headerLayout.setTag(null);
    this.actionButton.setTag(null);
    this.titleView.setTag(null);
    this.toolbar.setTag(null);
    this.subtitleView.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
      setHeaderData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
    }
    else if (191 == variableId) {
      setMultiselectState((com.zennetec.mobilesky.ui.core.activity.MultiselectActivity.MultiselectState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeaderData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> headerData) {
    // Moves the slot-0 observer to the new LiveData, or drops it for null, so value changes arrive
    // as onFieldChange(0, ...).
    updateLiveDataRegistration(0, headerData);
    this.headerData = headerData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setMultiselectState(@Nullable com.zennetec.mobilesky.ui.core.activity.MultiselectActivity.MultiselectState multiselectState) {
    // Stores only the holder. Its two ObservableBooleans are registered in executeBindings, where
    // bit 0x8 makes both masks 0x1a and 0x1c match.
    this.multiselectState = multiselectState;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStateChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
      case 1 :
        return onSelectionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onStateChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> LiveData, int fieldId) {
    // fieldId 0 is the whole-object change that LiveData and ObservableBoolean report; any other
    // id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSelectionChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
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
        int headerTextColor = 0;
        int headerBackgroundColor = 0;
        int itemStateHeaderDataSecondaryTextColor = 0;
        com.zennetec.mobilesky.ui.core.activity.MultiselectActivity.MultiselectState multiselectState = this.multiselectState;
        boolean selectionMode = false;
        androidx.databinding.ObservableBoolean loadingObservable = null;
        androidx.databinding.ObservableBoolean selectionModeObservable = null;
        boolean loading = false;

    // 0x11 means the LiveData changed or a full refresh is due. A null LiveData or a null value
    // leaves all three colors at 0.
    if ((dirtyFlags & 0x11L) != 0) {



        if (headerData != null) {
            // read headerData.getValue()
            itemStateHeaderData = headerData.getValue();
        }


        if (itemStateHeaderData != null) {
            headerTextColor = itemStateHeaderData.getScreenHeaderTextColor();
            headerBackgroundColor = itemStateHeaderData.getHeaderBackgroundColor();
            itemStateHeaderDataSecondaryTextColor = itemStateHeaderData.getSecondaryTextColor();
        }
    }
    if ((dirtyFlags & 0x1eL) != 0) {


        // 0x1a covers the selection bit, the state bit and refresh. For example, a flip of
        // isLoading sets only 0x4, which misses 0x1a, so the selection observer is left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (multiselectState != null) {
                    // read multiselectState.isSelectionMode
                    selectionModeObservable = multiselectState.isSelectionMode;
                }
            // Registers slot 1 on the current observable, or clears it when the state or its field
            // is null, so a replaced state stops notifying through the old one.
            updateRegistration(1, selectionModeObservable);


            if (selectionModeObservable != null) {
                selectionMode = selectionModeObservable.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (multiselectState != null) {
                    // read multiselectState.isLoading
                    loadingObservable = multiselectState.isLoading;
                }
            // Same rule for slot 2: 0x1c covers the loading bit, the state bit and refresh.
            updateRegistration(2, loadingObservable);


            if (loadingObservable != null) {
                loading = loadingObservable.get();
            }
        }
    }
    // Both buttons follow the same selectionMode value, which is false when no state is set.
    if ((dirtyFlags & 0x1aL) != 0) {
        util.ViewAdapters.setVisible(this.actionButton, selectionMode);
        util.ViewAdapters.setVisible(this.submitButton, selectionMode);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.titleView.setTextColor(headerTextColor);
        // The header color becomes a ColorDrawable background; a color of 0 is fully transparent.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(headerBackgroundColor));
        this.toolbar.setTitleTextColor(headerTextColor);
        this.subtitleView.setTextColor(itemStateHeaderDataSecondaryTextColor);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // The subtitle is visible only while loading is true.
        util.ViewAdapters.setVisible(this.subtitleView, loading);
    }
  }
}
