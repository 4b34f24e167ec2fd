/*
 * Binds a list screen's root, empty-state text and nested recycler to a theme LiveData and to a
 * TemplateViewModel's refresh, empty-state and action-enabled LiveData. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the values whose bits, or the invalidate-all
 * bit 0x20, are set. Four LiveData slots are used: theme in 0, empty state in 1, refresh in 2 and
 * action enabled in 3, and onFieldChange routes a change in each slot back to its own bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cell.TemplateViewModel;
import app.livedata.BooleanLiveData;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class NestedRecyclerBinding extends RecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the nested recycler is looked up by view id, into slot 3. Slots 0 to 2 are tagged
    // views: the ConstraintLayout, the LinearLayout passed up as root, and the empty-state text.
    sViewsWithIds.put(ViewIds.nested_recycler_view, 3);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Bits are 0x1 theme, 0x2 empty state, 0x4 refresh, 0x8 action enabled, 0x10 list items and 0x20
   * invalidate all. Bits 0x40 to 0x200 are set only inside executeBindings, to record which branch
   * was taken. The constructor's invalidateAll replaces the starting -1 with 0x20.
   */
  private long mDirtyFlags = -1L;

  public NestedRecyclerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NestedRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[1]
        , (NestedRecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    // mapBindings found these views by their binding tags, and the tags are cleared once the views
    // are captured.
    this.root.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Setting only 0x20 is enough, because every mask tested in executeBindings (0x21, 0x3e,
      // 0x34) includes it, so each view is rebound once.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 177 and 191 are the only variables taken here. Any other id returns false, so the caller
    // can tell it was not applied.
    if (177 == variableId) {
      setDataSource((LiveData<ThemeColors>) variable);
    } else if (191 == variableId) {
      setListItems((TemplateViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDataSource(@Nullable LiveData<ThemeColors> DataSource) {
    // Registering in slot 0 replaces any earlier theme LiveData in that slot, so later value
    // changes arrive through onFieldChange and mark bit 0x1.
    updateLiveDataRegistration(0, DataSource);
    this.dataSource = DataSource;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setListItems(@Nullable TemplateViewModel ListItems) {
    // Only the view model is stored here. Its LiveData are looked up and registered during
    // executeBindings, so a new view model's LiveData take over on the next rebind.
    this.listItems = ListItems;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  private boolean onItemsChanged(LiveData<ThemeColors> Items, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onStateChanged(BooleanLiveData State, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onEnabledChanged(MutableLiveData<Boolean> Enabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemsChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onStateChanged((BooleanLiveData) object, fieldId);
      case 2 :
        return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and reset under the lock, so a setter running during the rebind sets fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> dataSource = this.dataSource;
    TemplateViewModel listItems = this.listItems;
    int dataSourceBackgroundColor;
    int dataSourceShadowColor;
    int dataSourceSecondaryTextColor;
    // With no theme LiveData, or no value in it yet, all three colors fall back to 0, and 0 is
    // still applied below.
    if ((dirtyFlags & 0x21L) != 0) {
      ThemeColors dataSourceValue = null;
      if (dataSource != null) {
        dataSourceValue = dataSource.getValue();
      }
      if (dataSourceValue != null) {
        dataSourceBackgroundColor = dataSourceValue.getBackgroundColor();
        dataSourceShadowColor = dataSourceValue.getShadowColor();
        dataSourceSecondaryTextColor = dataSourceValue.getSecondaryTextColor();
      } else {
        dataSourceSecondaryTextColor = 0;
        dataSourceBackgroundColor = 0;
        dataSourceShadowColor = 0;
      }
    } else {
      dataSourceSecondaryTextColor = 0;
      dataSourceBackgroundColor = 0;
      dataSourceShadowColor = 0;
    }
    // Mask 0x3e covers refresh, empty state, action enabled, list items and invalidate all, since
    // any of them can change the root or empty-view visibility.
    long dirtyFlagsAndListItems = dirtyFlags & 0x3eL;
    boolean listItemsLoadingValue;
    boolean listItemsNotLoading;
    if (dirtyFlagsAndListItems != 0) {
      LiveData<Boolean> listItemsRefreshLiveData = null;
      if (listItems != null) {
        listItemsRefreshLiveData = listItems.getRefreshLiveData();
      }
      // The refresh LiveData is re-registered in slot 2 on every such pass, so a new view model's
      // LiveData replaces the old one. A null LiveData or null value unboxes to false, meaning not
      // loading.
      updateLiveDataRegistration(2, listItemsRefreshLiveData);
      listItemsLoadingValue = ViewDataBinding.safeUnbox(listItemsRefreshLiveData != null ? listItemsRefreshLiveData.getValue() : null);
      listItemsNotLoading = !listItemsLoadingValue;
      if (dirtyFlagsAndListItems != 0) {
        // Bit 0x200 marks not loading, and it is the only case in which the empty-state LiveData
        // is read next.
        dirtyFlags = listItemsNotLoading ? (dirtyFlags | 0x200L) : (dirtyFlags | 0x100L);
      }
    } else {
      listItemsLoadingValue = false;
      listItemsNotLoading = false;
    }
    boolean listItemsStateValue;
    // While loading, the empty-state LiveData is neither read nor re-registered in slot 1, and its
    // value counts as false.
    if ((dirtyFlags & 0x200L) != 0) {
      BooleanLiveData listItemsState = null;
      if (listItems != null) {
        listItemsState = listItems.getEmptyStateVisible();
      }
      updateLiveDataRegistration(1, listItemsState);
      listItemsStateValue = ViewDataBinding.safeUnbox(listItemsState != null ? listItemsState.getValue() : null);
    } else {
      listItemsStateValue = false;
    }
    long dirtyFlagsAndState = dirtyFlags & 0x3eL;
    if (dirtyFlagsAndState != 0) {
      // A true refresh value forces the state to false, so while loading the empty view is set
      // hidden.
      if (!listItemsNotLoading) {
        listItemsStateValue = false;
      }
      if (dirtyFlagsAndState != 0) {
        dirtyFlags = listItemsStateValue ? (dirtyFlags | 0x80L) : (dirtyFlags | 0x40L);
      }
    } else {
      listItemsStateValue = false;
    }
    boolean listItemsNotEnabled;
    // Action enabled is read and registered in slot 3 only when the empty state is true, because
    // only then does it decide the empty view.
    if ((dirtyFlags & 0x80L) != 0) {
      LiveData<Boolean> listItemsEnabled = null;
      if (listItems != null) {
        listItemsEnabled = listItems.getActionEnabledLiveData();
      }
      updateLiveDataRegistration(3, listItemsEnabled);
      listItemsNotEnabled = !ViewDataBinding.safeUnbox(listItemsEnabled != null ? listItemsEnabled.getValue() : null);
    } else {
      listItemsNotEnabled = false;
    }
    // Worked case: after setListItems with refresh false, empty state true and action enabled
    // false, bits 0x10, 0x200 and 0x80 are set, notEnabled is true and the empty view is shown.
    // With action enabled true it is hidden.
    long dirtyFlagsAndEmptyView = 0x3eL & dirtyFlags;
    // the empty view shows only when not loading, the state is set and not enabled
    boolean showEmptyView = dirtyFlagsAndEmptyView != 0 && listItemsStateValue ? listItemsNotEnabled : false;
    if ((0x21L & dirtyFlags) != 0) {
      ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(dataSourceBackgroundColor));
      this.emptyView.setTextColor(dataSourceSecondaryTextColor);
      // Outline shadow colors exist only from API 28, so older devices keep their default shadow.
      if (ViewDataBinding.getBuildSdkInt() >= 28) {
        this.root.setOutlineAmbientShadowColor(dataSourceShadowColor);
        this.root.setOutlineSpotShadowColor(dataSourceShadowColor);
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // Mask 0x34 covers refresh, list items and invalidate all. The root is shown exactly when
      // the refresh value is true.
      ViewUtils.setVisible(this.root, listItemsLoadingValue);
    }
    if (dirtyFlagsAndEmptyView != 0) {
      ViewUtils.setVisible(this.emptyView, showEmptyView);
    }
  }
}
