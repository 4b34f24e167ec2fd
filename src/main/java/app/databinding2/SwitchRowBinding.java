/*
 * Binds a switch row to two LiveData values: theme colors, and a Boolean toggle state. The theme
 * colors the divider, title and switch text shadow, and the theme together with the toggle state
 * is passed to a switch theming adapter. Setters and LiveData callbacks OR bits into dirtyFlags
 * and request a rebind. executeBindings snapshots and clears those bits under the lock, rereads
 * both values, and reapplies the plain colors only when the theme changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.R;
import app.binding.BindingAdapters;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class SwitchRowBinding extends SwitchGroupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The barrier has an id but no bound expression, and mapBindings places it in slot 4.
    sViewsWithIds.put(R.id.barrier, 4);
  }

  /**
   * Bit 0x1 marks the theme LiveData, 0x2 the toggle LiveData and 0x4 a full invalidation.
   */
  private long dirtyFlags = -1L;
  public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SwitchRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed local fields: 0 for the theme and 1 for the toggle.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (Group) bindings[4]
        , (View) bindings[3]
        , (SwitchCompat) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.switchDivider.setTag(null);
    this.switchView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
  invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks executeBindings tests (0x5 and 0x7), so a full invalidation
        // reapplies every bound view.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 177 and 66 select the two setters; any other id returns false.
    if (177 == variableId) {
      setDetailData((LiveData<ThemeColors>) variable);
    }
    else if (66 == variableId) {
      setToggleState((LiveData<Boolean>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetailData(LiveData<ThemeColors> DetailData) {
    // Registering the new LiveData as local field 0 replaces any earlier one, so its value changes
    // set bit 0x1 through onFieldChange.
    updateLiveDataRegistration(0, DetailData);
    this.mDetailData = DetailData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setToggleState(LiveData<Boolean> ToggleState) {
    // Registering as local field 1 makes toggle changes set bit 0x2 through onFieldChange.
    updateLiveDataRegistration(1, ToggleState);
    this.mToggleState = ToggleState;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 (the theme) sets 0x1 and field 1 (the toggle) sets 0x2; a fieldId other than 0
    // returns false without a rebind.
    switch (localFieldId) {
      case 0 :
        return onShowingChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onHeaderChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onShowingChanged(LiveData<ThemeColors> SwitchRowBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeaderChanged(LiveData<Boolean> SwitchRowBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> detailData = mDetailData;
    LiveData<Boolean> toggleState = mToggleState;
    ThemeColors detailDataGetValue = null;
    int detailDataDividerColor = 0;
    int detailDataTitleColor = 0;
    Boolean toggleStateGetValue = null;
    int detailDataShadowColor = 0;

    // Both values are read on any change, so a toggle-only change still hands bindSwitchTheme the
    // current theme rather than null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (detailData != null) {
        // read detailData.getValue()
        detailDataGetValue = detailData.getValue();
      }
      if (toggleState != null) {
        // read toggleState.getValue()
        toggleStateGetValue = toggleState.getValue();
      }


      // The color getters run only when the theme changed or everything was invalidated; with no
      // theme value the colors stay 0.
      if ((dirtyFlags & 0x5L) != 0) {
        if (detailDataGetValue != null) {
          // read detailData.getValue().getDividerColor()
          detailDataDividerColor = detailDataGetValue.getDividerColor();
          // read detailData.getValue().getTitleColor()
          detailDataTitleColor = detailDataGetValue.getTitleColor();
          // read detailData.getValue().getShadowColor()
          detailDataShadowColor = detailDataGetValue.getShadowColor();
        }
      }
    }
    // A toggle-only pass (0x2) skips this block, leaving the divider, shadow and title colors as
    // they were.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapter.setBackground(this.switchDivider, Converters.convertColorToDrawable(detailDataDividerColor));
      // Applies the color as the shadow color of the switch's text through the data binding
      // adapter.
      TextViewBindingAdapter.setShadowColor(this.switchView, detailDataShadowColor);
      this.titleView.setTextColor(detailDataTitleColor);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // For example, when the toggle flips with the theme unchanged, dirty bit 0x2 hits mask 0x7
      // but not 0x5, so only this call runs; a null LiveData or value is passed on as null.
      BindingAdapters.bindSwitchTheme(this.switchView, detailDataGetValue, toggleStateGetValue);
    }
  }
}
