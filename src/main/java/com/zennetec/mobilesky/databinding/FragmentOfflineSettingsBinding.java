/*
 * Binds the offline settings screen. The constructor finds each view by its tag and wraps the
 * included toolbar in its own binding. The three setters store a variable, set a bit in dirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits under the lock and
 * redraws only the groups whose bits are set: the theme colours on the root and texts, the switch
 * themes, and the three switch states. Changes in any watched LiveData come back through
 * onFieldChange as the same bits.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.offline.OfflineViewModel;

import app.binding.BindingAdapters;
import app.databinding2.ToolbarBinding11;
import app.databinding2.ToolbarBinding13;
import app.state.ThemeColors;

/**
 * Binding of fragment_offline_settings: the offline switches, the cache rows and the toolbar. Views
 * are found by their tags; the theme LiveData colours the screen and the switches (dark or light),
 * and the switches show the view model's offline mode and stored download settings.
 */
public class FragmentOfflineSettingsBinding extends ViewDataBinding {

  @NonNull public final ToolbarBinding11 listViewModel;
  @NonNull public final View dataLayout;
  @NonNull public final View contentLayout;
  @NonNull public final View offlineSwitchRow;
  @NonNull public final TextView labelText;
  @NonNull public final SwitchCompat showAllSwitch;
  @NonNull public final TextView offlineTextView;
  @NonNull public final SwitchCompat enableSwitch;
  @NonNull public final SwitchCompat allowToggle;
  @NonNull public final View cacheDownloadOrUpdate;
  @NonNull public final View cancelDownload;
  @NonNull public final View clearCache;
  @NonNull public final TextView errorText;
  @NonNull public final View outbox;

  /**
   * Source of the three switch states; its LiveData are watched under local slots 2 to 4 once
   * executeBindings reads them.
   */
  @Nullable private OfflineViewModel offlineState;
  @Nullable private LiveData<ThemeColors> inputParameter;
  @Nullable private LiveData<Boolean> isEnabled;

  // 0x1: theme colours, 0x2: dark flag, 0x4: view model (and its switch states), 0x8: rebind everything
  private long dirtyFlags = -1L;

  public FragmentOfflineSettingsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // Five local observable slots: 0 is the theme colours, 1 the dark flag, and 2 to 4 the view
    // model's offline, cellular and background LiveData.
    super(component, root, 5);
    listViewModel = new ToolbarBinding13(component, root.findViewWithTag("layout/fragment_appsee_toolbar_0"));
    dataLayout = root.findViewWithTag("dataLayout");
    contentLayout = root.findViewWithTag("contentLayout");
    offlineSwitchRow = root.findViewWithTag("offlineSwitchRow");
    labelText = root.findViewWithTag("labelText");
    showAllSwitch = root.findViewWithTag("showAllSwitch");
    offlineTextView = root.findViewWithTag("offlineTextView");
    enableSwitch = root.findViewWithTag("enableSwitch");
    allowToggle = root.findViewWithTag("allowToggle");
    cacheDownloadOrUpdate = root.findViewWithTag("cacheDownloadOrUpdate");
    cancelDownload = root.findViewWithTag("cancelDownload");
    clearCache = root.findViewWithTag("clearCache");
    errorText = root.findViewWithTag("errorText");
    outbox = root.findViewWithTag("outbox");
    setContainedBinding(listViewModel);
    setRootTag(root);
    // dirtyFlags starts as -1 from its initializer; this replaces it with 0x8, so the first
    // executeBindings redraws every group.
    invalidateAll();
  }

  @NonNull
  public static FragmentOfflineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_settings, parent, attachToParent);
    // With attachToParent the inflater returns the parent itself, so the inflated layout is taken
    // as the parent's last child.
    if (attachToParent && parent != null) {
      root = parent.getChildAt(parent.getChildCount() - 1);
    }
    return new FragmentOfflineSettingsBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public OfflineViewModel getOfflineState() {
    return offlineState;
  }

  public void setOfflineState(@Nullable OfflineViewModel offlineState) {
    this.offlineState = offlineState;
    markDirty(0x4L);
  }

  @Nullable
  public LiveData<ThemeColors> getInputParameter() {
    return inputParameter;
  }

  public void setInputParameter(@Nullable LiveData<ThemeColors> inputParameter) {
    // Registers under slot 0 before storing, so a value posted to the new LiveData sets bit 0x1
    // through onFieldChange; passing null drops the old registration.
    updateLiveDataRegistration(0, inputParameter);
    this.inputParameter = inputParameter;
    // The toolbar binding gets the same theme LiveData, so both colour themselves from one value.
    listViewModel.setData(inputParameter);
    markDirty(0x1L);
  }

  @Nullable
  public LiveData<Boolean> getIsEnabled() {
    return isEnabled;
  }

  public void setIsEnabled(@Nullable LiveData<Boolean> isEnabled) {
    updateLiveDataRegistration(1, isEnabled);
    this.isEnabled = isEnabled;
    markDirty(0x2L);
  }

  private void markDirty(long flag) {
    synchronized (this) {
      dirtyFlags |= flag;
    }
    // The rebind is scheduled rather than run here, so several setters in a row lead to a single
    // executeBindings.
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    listViewModel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return listViewModel.hasPendingBindings();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each known id goes to its setter and returns true; any other id returns false and changes
    // nothing.
    if (variableId == 177) {
      setInputParameter((LiveData<ThemeColors>) variable);
    } else if (variableId == 66) {
      setIsEnabled((LiveData<Boolean>) variable);
    } else if (variableId == 191) {
      setOfflineState((OfflineViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change with field id 0 counts, which is the id LiveData changes arrive
    // with.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Slot 0 maps to 0x1 and slot 1 to 0x2, while slots 2 to 4 all map to 0x4 because the three
      // switches are redrawn together; returning true lets the base class schedule the rebind.
      dirtyFlags |= localFieldId == 0 ? 0x1L : localFieldId == 1 ? 0x2L : 0x4L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Taking and clearing the bits in one locked step means a change that arrives during the
      // redraw sets fresh bits for the next pass instead of being lost.
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    ThemeColors colors = inputParameter != null ? inputParameter.getValue() : null;
    // 0x9 is theme (0x1) or rebind-all (0x8); while the theme LiveData holds no value, the views
    // keep their current colours.
    if ((flags & 0x9L) != 0 && colors != null) {
      getRoot().setBackgroundColor(colors.getBackgroundColor());
      labelText.setTextColor(colors.getTextColor());
      offlineTextView.setTextColor(colors.getTextColor());
      errorText.setTextColor(colors.getTextColor());
    }
    // 0xb adds the dark bit. For example, setIsEnabled alone leaves flags at 0x2, so only this
    // block runs, and it still needs a theme value. A null dark flag is passed on as null.
    if ((flags & 0xbL) != 0 && colors != null) {
      Boolean dark = isEnabled != null ? isEnabled.getValue() : null;
      BindingAdapters.bindSwitchTheme(showAllSwitch, colors, dark);
      BindingAdapters.bindSwitchTheme(enableSwitch, colors, dark);
      BindingAdapters.bindSwitchTheme(allowToggle, colors, dark);
    }
    // 0xc is view model (0x4) or rebind-all, so a change in any one of the three switch LiveData
    // redraws all three switches.
    if ((flags & 0xcL) != 0) {
      // The offline switch shows the app's offline mode, the others the stored download settings.
      LiveData<Boolean> offline = offlineState != null ? offlineState.getNetworkStatus() : null;
      LiveData<Boolean> cellular = offlineState != null ? offlineState.getDownloadOverCellularState() : null;
      LiveData<Boolean> background = offlineState != null ? offlineState.getBackgroundDownloadState() : null;
      // Registering again on every pass follows a replaced view model; a null LiveData, when there
      // is no view model, clears that slot.
      updateLiveDataRegistration(2, offline);
      updateLiveDataRegistration(3, cellular);
      updateLiveDataRegistration(4, background);
      // safeUnbox turns a null Boolean into false, so a missing view model or an unset LiveData
      // shows the switch off.
      showAllSwitch.setChecked(safeUnbox(offline != null ? offline.getValue() : null));
      enableSwitch.setChecked(safeUnbox(cellular != null ? cellular.getValue() : null));
      allowToggle.setChecked(safeUnbox(background != null ? background.getValue() : null));
    }
    executeBindingsOn(listViewModel);
  }
}
