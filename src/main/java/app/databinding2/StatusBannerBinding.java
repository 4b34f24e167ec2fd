/*
 * Binds a titled screen layout. A LiveData<ThemeColors> sets the content layout background and the
 * colours of four text views, and a Boolean LiveData from a FilterListViewModel toggles two of
 * them through ViewUtils.setVisible. Setters store their variable, OR a bit into mDirtyFlags and
 * request a rebind; LiveData value changes return through onFieldChange and set their own bits.
 * executeBindings copies and clears the flags under the lock, then reruns only the colour group
 * (mask 0x11) or the visibility group (mask 0x1a) that the copy touches.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.itemstream.FilterListViewModel;
import app.livedata.BooleanLiveData;
import app.res.R2;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class StatusBannerBinding extends TitledScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of the two untagged views to binding indexes: innerLayout to 5 and contentFrame
   * to 6, inside the 7-slot array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R2.ViewIds.innerLayout, 5);
    sViewsWithIds.put(R2.ViewIds.contentFrame, 6);
  }

  /**
   * Pending-work bits: 0x1 means the theme LiveData was replaced or changed, 0x2 means the reverse
   * LiveData changed, 0x8 means the view model was replaced, and 0x10 means full invalidation. The
   * constructor's invalidateAll overwrites the starting value of -1.
   */
  private long mDirtyFlags = -1L;

  public StatusBannerBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private StatusBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 2 reserves observer slot 0 for the ThemeColors LiveData and slot 1 for the view
    // model's reverse LiveData.
    super(bindingComponent, root, 2, (TextView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2],
        (TextView) bindings[3], (FrameLayout) bindings[6], (TextView) bindings[1], (ConstraintLayout) bindings[5]);
    this.titleView.setTag(null);
    this.contentLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.statusView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings applies colours and visibility before
    // any variable arrives.
    invalidateAll();
  }

  @Override
  public void setSearchState(@Nullable LiveData<ThemeColors> value) {
    // Slot 0 observes the LiveData so a new ThemeColors value reaches onChangeData and sets bit 0x1.
    updateLiveDataRegistration(0, value);
    this.mScreenState = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setThemeState(@Nullable FilterListViewModel value) {
    // Nothing is registered here. executeBindings fetches the reverse LiveData and registers it in
    // slot 1, because bit 0x8 is in mask 0x1a.
    this.mThemeState = value;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a bit set by a later setter triggers its own
      // rebind instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> data = mScreenState;
    FilterListViewModel viewModel = mThemeState;
    int backgroundColor = 0;
    boolean viewModelGetReverseGetValue = false;
    int statusTextColor = 0;
    int dataGetValueTextColor = 0;
    int dataGetValueSecondaryTextColor = 0;
    ThemeColors dataGetValue = null;
    LiveData<Boolean> viewModelGetReverse = null;

    // Mask 0x11 is a theme change or full invalidation. If the LiveData or its value is null,
    // every colour stays 0, a fully transparent ARGB value.
    if ((dirtyFlags & 0x11L) != 0) {

      if ((data) != null) {
        dataGetValue = data.getValue();
      }

      if ((dataGetValue) != null) {
        backgroundColor = dataGetValue.getBackgroundColor();
        dataGetValueSecondaryTextColor = dataGetValue.getSecondaryTextColor();
        dataGetValueTextColor = dataGetValue.getTextColor();
        statusTextColor = dataGetValue.getTertiaryTextColor();
      }
    }
    // Mask 0x1a is a reverse change (0x2), a new view model (0x8) or full invalidation (0x10). For
    // example, if only setThemeState ran, the dirty value is 0x8: 0x8 & 0x11 = 0 skips colours,
    // and 0x8 & 0x1a = 0x8 refreshes visibility. Without a view model, slot 1 gets null and
    // safeUnbox yields false.
    if ((dirtyFlags & 0x1aL) != 0) {

      if (viewModel != null) {
        viewModelGetReverse = viewModel.getReverseLive();
      }

      updateLiveDataRegistration(1, viewModelGetReverse);

      viewModelGetReverseGetValue = ViewDataBinding.safeUnbox(viewModelGetReverse != null ? viewModelGetReverse.getValue() : null);
    }
    // The views change only when their mask matches. A skipped group leaves the views as they were
    // rather than resetting them to the zero defaults above.
    if ((dirtyFlags & 0x11L) != 0) {
      this.titleView.setTextColor(dataGetValueTextColor);
      ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(backgroundColor));
      this.subtitleView.setTextColor(dataGetValueSecondaryTextColor);
      this.statusView.setTextColor(statusTextColor);
      // The footer reuses the title colour, not a separate one from ThemeColors.
      this.footerView.setTextColor(dataGetValueTextColor);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // The subtitle and status views share one Boolean, so they always toggle together.
      ViewUtils.setVisible(this.subtitleView, viewModelGetReverseGetValue);
      ViewUtils.setVisible(this.statusView, viewModelGetReverseGetValue);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the pending bits rather than ORing into them. 0x10 is in both masks, so every
        // group runs again.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * Only stores the flag. Unlike the other setters, it sets no dirty bit and requests no rebind.
   */
  public void setEnabled(boolean enabled) {
    this.mEnabled = enabled;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 goes to the ThemeColors handler and slot 1 to the reverse handler. Any other slot
    // reports no change, so no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeData((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeViewModel((BooleanLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(BooleanLiveData ViewModel, int fieldId) {
    // fieldId 0 is a LiveData value change. Setting 0x2 reruns only the visibility group.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 177, 93 and 191 select the three setters. Any other id returns false, telling the caller
    // this layout does not use that variable.
    boolean variableSet = true;
      if (177 == variableId) {
        setSearchState((LiveData<ThemeColors>) variable);
      }
      else if (93 == variableId) {
        setEnabled((Boolean) variable);
      }
      else if (191 == variableId) {
        setThemeState((FilterListViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
}
