/*
 * Binds a themed visualization screen: a LiveData of ThemeColors and a DataVisualizationViewModel
 * feed colors, the banner theme and the refresh toggle into the views, and three included layouts
 * (toolbar, list and button bindings) are driven alongside it. Setters and LiveData callbacks OR
 * bits into mDirtyFlags under the instance lock and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose bits are set. Each pass ends by running
 * pending bindings on the includes, and invalidateAll, hasPendingBindings and setLifecycleOwner
 * forward to the same includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.binding.BindingAdapters;
import app.res.ResourceIds2;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.visualization.DataVisualizationViewModel;

import com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for a visualization screen with toolbar, header and category filter includes.
 */
public class DashboardBinding extends BannerScreenBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots, indexes 0 to 13, match the count given to mapBindings; setIncludes ties a
    // parent view slot to the slot and layout of the include it holds, so the LinearLayout at slot
    // 1 hosts the toolbar binding stored in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_simple"},
        new int[] {9},
        new int[] {ResourceIds2.toolbar_simple});
    sIncludes.setIncludes(5, 
        new String[] {"header_layout_visualization"},
        new int[] {10},
        new int[] {ResourceIds2.header_layout_visualization});
    sIncludes.setIncludes(6, 
        new String[] {"chart_category_filter"},
        new int[] {11},
        new int[] {ResourceIds2.chart_category_filter});
    // Views that carry an id but no binding expression still get slots, 12 and 13, so the
    // constructor can hand them to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.frame_container, 12);
    sViewsWithIds.put(ViewIds.content_layout, 13);
  }

  // views
  private final ConstraintLayout mboundView0;

  /**
   * Bits used: 0x1 stateData, 0x2 list include, 0x4 toolbar include, 0x8 pull-to-refresh LiveData,
   * 0x10 category filter include, 0x20 viewState, 0x40 invalidate-all; the initial all-ones value
   * is replaced by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DashboardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observed local fields, ids 0 to 4 in onFieldChange; each bindings
    // slot is cast to the view or include type the base class expects, so the indexes here must
    // stay in step with the slot table above.
    super(bindingComponent, root, 5, ((BannerMessageView) bindings[2]), ((ChartCategoryFilterBinding) bindings[11]),
       null, ((FrameLayout) bindings[12]),
       ((View) bindings[4]), ((LinearLayout) bindings[6]),
       ((ConstraintLayout) bindings[13]), ((TextView) bindings[8]),
       ((View) bindings[5]), ((ComposeListBinding) bindings[10]),
       ((ProgressView) bindings[7]), ((CustomSwipeToRefresh) bindings[3]),
       ((ThemedToolbarBinding3) bindings[9]), ((LinearLayout) bindings[1]));
    // Clearing the tags removes the markers mapBindings used to find these views, and
    // setContainedBinding links each include so its rebind requests go through this binding.
    this.bannerView.setTag(null);
    setContainedBinding(this.toolbarInclude);
    this.divider.setTag(null);
    this.footerLayout.setTag(null);
    this.messageView.setTag(null);
    this.separator.setTag(null);
    setContainedBinding(this.buttonInclude);
    this.mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    this.progressView.setTag(null);
    this.refreshLayout.setTag(null);
    setContainedBinding(this.listInclude);
    this.emptyLayout.setTag(null);
    setRootTag(root);
    // Runs last so every field is assigned before the first rebind is requested with all blocks
    // marked dirty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 alone is enough because both masks in executeBindings include it, so the next pass
        // recomputes every block.
        mDirtyFlags = 0x40L;
    }
    listInclude.invalidateAll();
    buttonInclude.invalidateAll();
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are checked first under the lock; the includes are asked afterwards, outside
        // it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (listInclude.hasPendingBindings()) {
        return true;
    }
    if (buttonInclude.hasPendingBindings()) {
        return true;
    }
    if (this.toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (177 == variableId) {
      setStateData((LiveData<ThemeColors>) variable);
    }
    else if (191 == variableId) {
      setViewState((DataVisualizationViewModel) variable);
    }
    else {
      // Any other id returns false so the caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStateData(LiveData<ThemeColors> stateData) {
    // Registering at local field 0 makes later value changes arrive in onChangeStateData; it
    // happens before the field is stored, and a null LiveData clears the registration.
    updateLiveDataRegistration(0, stateData);
    this.stateData = stateData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setViewState(DataVisualizationViewModel viewState) {
    // No registration happens here; the nested pull-to-refresh LiveData is registered at field 3
    // inside executeBindings once the new view model is read.
    this.viewState = viewState;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The includes need the owner too, or the LiveData they are given would not be observed.
    super.setLifecycleOwner(lifecycleOwner);
    listInclude.setLifecycleOwner(lifecycleOwner);
    buttonInclude.setLifecycleOwner(lifecycleOwner);
    this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the registrations: 0 stateData, 1 list include, 2 toolbar include, 3
    // pull-to-refresh LiveData, 4 category filter include; a true result tells the framework to
    // schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeStateData((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeState((ComposeListBinding) object, fieldId);
      case 2 :
        return onChangeToolbarInclude((ThemedToolbarBinding3) object, fieldId);
      case 3 :
        return onChangeViewStateIsNetworkUnavailable((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeStartHeader((ChartCategoryFilterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateData(LiveData<ThemeColors> StateData, int fieldId) {
    // Only fieldId 0, which data binding uses for a change to the whole object, marks the field
    // dirty; other property ids return false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Bits 0x2, 0x4 and 0x10 select no block in executeBindings; they only make hasPendingBindings
   * true and start a pass.
   */
  private boolean onChangeState(ComposeListBinding State, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeToolbarInclude(ThemedToolbarBinding3 ToolbarInclude, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewStateIsNetworkUnavailable(LiveData<Boolean> ViewStateIsNetworkUnavailable, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeStartHeader(ChartCategoryFilterBinding StartHeader, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a change landing during binding sets fresh
        // bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<ThemeColors> stateData = this.stateData;
    DataVisualizationViewModel viewState = this.viewState;
    int stateDataValueBannerBackgroundColor = 0;
    int stateDataValueMessageTextColor = 0;
    int stateDataValueBackgroundColor = 0;
    ThemeColors stateDataValue = null;
    boolean networkUnavailable = false;
    LiveData<Boolean> viewStatePullToRefreshEnabled = null;

    // 0x41 is stateData (0x1) or invalidate-all (0x40); with a null LiveData or a null value the
    // three colors stay 0, which as a color is fully transparent.
    if ((dirtyFlags & 0x41L) != 0) {
                if (stateData != null) {
                    stateDataValue = stateData.getValue();
                }

                if (stateDataValue != null) {
                    stateDataValueBannerBackgroundColor = stateDataValue.getBannerBackgroundColor();
                    stateDataValueBackgroundColor = stateDataValue.getBackgroundColor();
                    stateDataValueMessageTextColor = stateDataValue.getMessageTextColor();
                }
    }
    // Mask 0x68 covers a new viewState (0x20), a change to the pull-to-refresh LiveData (0x8) and
    // invalidate-all (0x40).
    if ((dirtyFlags & 0x68L) != 0) {
                if (viewState != null) {
                    viewStatePullToRefreshEnabled = viewState.getPullToRefreshEnabled();
                }
        // Re-registering on each new viewState moves observation from the old model's LiveData to
        // the new one; a null argument drops it.
        updateLiveDataRegistration(3, viewStatePullToRefreshEnabled);
        // A null LiveData or a null value unboxes to false, which leaves refresh disabled.
        networkUnavailable = safeUnbox(viewStatePullToRefreshEnabled != null
            ? viewStatePullToRefreshEnabled.getValue() : null);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        // Example: after only setViewState, dirtyFlags is 0x20, so this block is skipped and the
        // colors are left as they were.
        ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(stateDataValueBannerBackgroundColor));
        BindingAdapters.bindBannerTheme(this.bannerView, stateDataValue);
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(stateDataValueBackgroundColor));
        ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(stateDataValueBackgroundColor));
        this.messageView.setTextColor(stateDataValueMessageTextColor);
        // The includes get the LiveData itself rather than its current value, so they bind against
        // the same source.
        this.buttonInclude.setState(stateData);
        ProgressView.setThemeColors(this.progressView, stateDataValue);
        this.listInclude.setData(stateData);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        BindingAdapters.bindRefreshEnabled(this.refreshLayout, networkUnavailable);
    }
        // These run on every pass whatever the flags, so include changes that set only their own
        // bits are applied here.
        executeBindingsOn(listInclude);
        executeBindingsOn(buttonInclude);
        executeBindingsOn(this.toolbarInclude);
  }
}
