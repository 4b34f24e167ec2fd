/*
 * Binds a lock-screen settings row that has a PIN switch to three inputs: a LiveData of theme
 * colours, a LiveData highlight flag and a LockScreenViewModel. Setters, observed LiveData and the
 * included toolbar set bits in mDirtyFlags. executeBindings snapshots those bits, reads and
 * re-registers only the model LiveData they call for, and then applies colours, enabled states,
 * alphas, the checked state and the title text. checkedListener writes the switch state back to
 * the model. The included toolbar binding shares the theme LiveData, lifecycle owner, invalidation
 * and pending checks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;
import app.lockscreen.LockScreenViewModel;
import app.res.R2;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ToggleSettingsBinding extends SwitchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Layout index 0 includes toolbar_simple; its binding is placed at index 7 of the mapped array
    // and becomes contentBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_simple"},
        new int[] {7},
        new int[] {R2.LayoutIds.toolbarSimple});
    sViewsWithIds = null;
  }

  /**
   * Bits 0x1 to 0x80 match local fields 0 to 7, 0x100 marks a new model and 0x200 full
   * invalidation. Higher bits are set only inside executeBindings, to record which branch each
   * ternary took.
   */
  private long mDirtyFlags = -1L;

  /**
   * Fires on any checked change of the switch, whether made by the user or in code; with no model
   * or no pin-enabled LiveData the new state is dropped.
   */
  private InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Write the switch state back to the view model's pin-enabled data
      boolean checked = toggle.isChecked();

      LockScreenViewModel viewModel = ToggleSettingsBinding.this.mModel;

      if (viewModel != null) {
          MutableLiveData pinEnabled = viewModel.getPinEnabledLiveData();

          if (pinEnabled != null) {
              // If this LiveData is the one observed as field 6, the write sets 0x40 and rebinds
              // setChecked, which leaves the switch alone when it already has that state, so no
              // loop forms.
              pinEnabled.setValue(checked);
          }
      }
    }
  };

  public ToggleSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight entries: the root at 0, the plain views at 1 to 6 and the included toolbar binding at
    // 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ToggleSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 8

        ,
        (TextView) bindings[3]
        , (View) bindings[2]
        , (View) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (SwitchCompat) bindings[6]
        , (ThemedToolbarBinding3) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        );

    this.textView.setTag(null);

    this.separator.setTag(null);

    this.backgroundView.setTag(null);

    this.rootLayout.setTag(null);

    this.toggle.setTag(null);

    // Makes the toolbar include a child of this binding, so its rebind requests are routed through
    // this one.
    setContainedBinding(this.contentBinding);

    this.titleView.setTag(null);

    this.subtitleView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x200L;
    }

    // The include is invalidated too, so its full state is rebound in the same pass through
    // executeBindingsOn.
    contentBinding.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    // Pending changes in the included toolbar count as pending here, since executeBindings flushes
    // them.
    if (contentBinding.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Ids 177, 66 and 191 go to the three setters; a value of the wrong type throws
    // ClassCastException.
    if (177 == variableId) {
      setItemStyleLive((LiveData<ThemeColors>) value);
    } else if (66 == variableId) {
      setHighlightedLive((LiveData<Boolean>) value);
    } else if (191 == variableId) {
      setModel((LockScreenViewModel) value);

    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the include observe its own LiveData as well.
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Fields 2, 7 and, in one case, 4 are each registered with the model's pin-required LiveData
    // in executeBindings. One change there can therefore set 0x4, 0x80 and 0x10 at once,
    // refreshing the action row, the title and the switch's enabled state together.
    switch (localFieldId) {
      case 0:
        return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
      case 1:
        return onEnabledChanged((LiveData<Boolean>) object, fieldId);
      case 2:
        return onPrimaryTextChanged((BooleanLiveData) object, fieldId);
      case 3:
        return onLabelChanged((BooleanLiveData) object, fieldId);
      case 4:
        return onSecondaryTextChanged((BooleanLiveData) object, fieldId);
      case 5:
        return onToolbarChanged((ThemedToolbarBinding3) object, fieldId);
      case 6:
        return onTintChanged((BooleanLiveData) object, fieldId);
      case 7:
        return onIconChanged((BooleanLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onThemeChanged(LiveData<ThemeColors> Theme, int fieldId) {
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

  private boolean onEnabledChanged(LiveData<Boolean> Enabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onPrimaryTextChanged(BooleanLiveData PrimaryText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onLabelChanged(BooleanLiveData Label, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onSecondaryTextChanged(BooleanLiveData SecondaryText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onToolbarChanged(ThemedToolbarBinding3 Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onTintChanged(BooleanLiveData Tint, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onIconChanged(BooleanLiveData Icon, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItemStyleLive(@Nullable LiveData<ThemeColors> itemStyleLive) {
    // Field 0 observes this LiveData, and onThemeChanged maps its value updates to the same 0x1
    // bit, so the colours, switch theme and toolbar data all rebind.
    updateLiveDataRegistration(0, itemStyleLive);
    this.mItemStyleLive = itemStyleLive;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; bits set while binding runs start another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> itemStyleLive = this.mItemStyleLive;
    ThemeColors theme = null;
    LiveData<Boolean> highlighted = this.mHighlightedLive;
    Boolean highlightedGet = null;
    int colorBackground = 0;
    int colorShadow = 0;
    int colorTextPrimary = 0;
    LockScreenViewModel model = this.mModel;
    boolean pinRequired = false;
    boolean fingerprintAvailable = false;
    boolean lockEnforced = false;
    boolean notEnforced = false;
    boolean pinEnabled = false;
    boolean titlePinRequired = false;

    // 0x203 covers theme, highlight and invalidation, so both LiveData values are read whenever
    // either changes; the colours themselves are read only under 0x201.
    if ((dirtyFlags & 0x203L) != 0) {

        if (itemStyleLive != null) {
          // read Theme
          theme = itemStyleLive.getValue();
        }

        if (highlighted != null) {
          // read getValue()
          highlightedGet = highlighted.getValue();
        }
        if ((dirtyFlags & 0x201L) != 0) {

                if (theme != null) {
                  // read Theme.colorTextPrimary
                  colorTextPrimary = theme.getColorTextPrimary();
                  // read Theme.colorBackground
                  colorBackground = theme.getColorBackground();
                  // read Theme.colorShadow
                  colorShadow = theme.getColorShadow();
                }
        }
    }
    // 0x3dc is the union of the model-related bits (0x4, 0x8, 0x10, 0x40, 0x80, 0x100, 0x200).
    // With a null model the LiveData-backed Booleans below stay false, because safeUnbox turns
    // null into false.
    if ((dirtyFlags & 0x3dcL) != 0) {

        if ((dirtyFlags & 0x304L) != 0) {
                LiveData pinRequiredData = null;
                if (model != null) {
                  // read model.getPinRequiredLiveData()
                  pinRequiredData = model.getPinRequiredLiveData();
                }
                // Registering here rather than in setModel means the model's LiveData are observed
                // only after a rebind; a null value removes the previous observer for that field.
                updateLiveDataRegistration(2, pinRequiredData);
                pinRequired = safeUnbox(pinRequiredData != null ? (Boolean) pinRequiredData.getValue() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(pinRequired) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }

        if ((dirtyFlags & 0x318L) != 0) {
                LiveData fingerprintData = null;
                if (model != null) {
                  // read model.getFingerprintAvailableLiveData()
                  fingerprintData = model.getFingerprintAvailableLiveData();
                }
                updateLiveDataRegistration(3, fingerprintData);
                fingerprintAvailable = safeUnbox(fingerprintData != null ? (Boolean) fingerprintData.getValue() : null);
                if((dirtyFlags & 0x318L) != 0) {
                    if(fingerprintAvailable) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }

        // isSecureOnly is not observed, so a change in it shows only after a rebind caused by
        // another bit.
        if ((dirtyFlags & 0x300L) != 0) {
                if (model != null) {
                  lockEnforced = model.isSecureOnly();
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    if (lockEnforced) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                notEnforced = !lockEnforced;
        }

        if ((dirtyFlags & 0x340L) != 0) {
                LiveData pinEnabledData = null;
                if (model != null) {
                  // read model.getPinEnabledLiveData()
                  pinEnabledData = model.getPinEnabledLiveData();
                }
                updateLiveDataRegistration(6, pinEnabledData);
                pinEnabled = safeUnbox(pinEnabledData != null ? (Boolean) pinEnabledData.getValue() : null);
        }

        if ((dirtyFlags & 0x380L) != 0) {
                LiveData modelPinRequiredLiveData = null;
                if (model != null) {
                  // read model.getPinRequiredLiveData()
                  modelPinRequiredLiveData = model.getPinRequiredLiveData();
                }
                updateLiveDataRegistration(7, modelPinRequiredLiveData);
                titlePinRequired = safeUnbox(modelPinRequiredLiveData != null ? (Boolean) modelPinRequiredLiveData.getValue() : null);
                if((dirtyFlags & 0x380L) != 0) {
                    if(titlePinRequired) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
        }
    }
    // 0x10000 (pin not required), 0x80000 (fingerprint available) and 0x4000000 (title pin not
    // required) are the branches whose result depends on lockEnforced. It is therefore read here
    // even when 0x300 was not set.
    if ((dirtyFlags & 0x4090000L) != 0) {

            if (model != null) {
              lockEnforced = model.isSecureOnly();
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (lockEnforced) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
    }
    boolean actionEnabled = false;
    float actionAlpha = 0.0f;
    // Example: pinRequired false and isSecureOnly false give actionEnabled false, so
    // backgroundView becomes unclickable at alpha 0.25; either one true gives alpha 1.0 and a
    // clickable row.
    if ((dirtyFlags & 0x304L) != 0) {

            // read pinRequired ? true : lockEnforced
            actionEnabled = pinRequired ? true : lockEnforced;
            if((dirtyFlags & 0x304L) != 0) {
                if(actionEnabled) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if (actionEnabled) {
              actionAlpha = 1.0f;
            } else {
              actionAlpha = 0.25f;
            }
    }
    String titleLabel = null;
    if ((dirtyFlags & 0x380L) != 0) {

            // The PIN label is shown when the pin-required value is true or the model is
            // secure-only; otherwise the settingsDontLockLabel string is used.
            boolean showPinLabel = titlePinRequired ? true : lockEnforced;
            if((dirtyFlags & 0x380L) != 0) {
                if(showPinLabel) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if (showPinLabel) {
                titleLabel = titleView.getResources().getString(R2.StringIds.settingsPinLabel);
            } else {
                titleLabel = titleView.getResources().getString(R2.StringIds.settingsDontLockLabel);
            }
    }
    boolean togglePinRequired = false;
    // 0x1000000 is set only when fingerprint is available and isSecureOnly is false. That is the
    // one case where the switch's enabled state depends on the pin-required value, so only then is
    // that LiveData read and observed as field 4.
    if ((dirtyFlags & 0x1000000L) != 0) {
            LiveData togglePinData = null;
            if (model != null) {
              // read model.getPinRequiredLiveData()
              togglePinData = model.getPinRequiredLiveData();
            }
            updateLiveDataRegistration(4, togglePinData);
            togglePinRequired = safeUnbox(togglePinData != null ? (Boolean) togglePinData.getValue() : null);
    }
    boolean enabled = true;
    // Example: with fingerprint available, a secure-only model gives true, and otherwise the
    // pin-required value decides. Without fingerprint, the next block forces false.
    if ((dirtyFlags & 0x80000L) != 0) {

            // read lockEnforced ? true : togglePinRequired
            if (!lockEnforced) {
              enabled = togglePinRequired;
            }
    } else {
            enabled = false;
    }
    float subtitleAlpha = 0.0f;
    if ((dirtyFlags & 0x318L) != 0) {

            // read fingerprintAvailable ? enabled : false
            if (!fingerprintAvailable) {
              enabled = false;
            }
            if((dirtyFlags & 0x318L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400L;
                }
            }
            // A disabled switch dims subtitleView to alpha 0.25; an enabled one leaves it at 1.0.
            if (enabled) {
              subtitleAlpha = 1.0f;
            } else {
              subtitleAlpha = 0.25f;
            }
    } else {
            enabled = false;
    }
    if ((dirtyFlags & 0x304L) != 0) {

            backgroundView.setClickable(actionEnabled);
            // View.setAlpha exists only from API 11, hence the runtime check.
            if(getBuildSdkInt() >= 11) {

                backgroundView.setAlpha(actionAlpha);
            }
    }
    if ((dirtyFlags & 0x201L) != 0) {

      this.textView.setTextColor(colorTextPrimary);
      ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(colorBackground));
      ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(colorBackground));
      // The shadow colour goes to the switch's own text, since SwitchCompat is a TextView.
      TextViewBindingAdapter.setShadowColor(this.toggle, colorShadow);
      // The include is handed the same LiveData object this binding observes.
      this.contentBinding.setData(itemStyleLive);
      this.titleView.setTextColor(colorTextPrimary);
      this.subtitleView.setTextColor(colorTextPrimary);
    }
    if ((dirtyFlags & 0x300L) != 0) {

        // Both views follow the same notEnforced flag, which is true when the model is absent or
        // not secure-only.
        ViewAdapters.setDisabled(this.separator, notEnforced);
        ViewAdapters.setDisabled(this.titleView, notEnforced);
    }
    if ((dirtyFlags & 0x340L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.toggle, pinEnabled);
    }
    if ((dirtyFlags & 0x318L) != 0) {

        this.toggle.setEnabled(enabled);
        if(getBuildSdkInt() >= 11) {

            subtitleView.setAlpha(subtitleAlpha);
        }
    }
    if ((dirtyFlags & 0x203L) != 0) {

      // highlightedGet is passed as a nullable Boolean and is null when no highlight LiveData or
      // value is set.
      BindingAdapters.bindSwitchTheme(this.toggle, theme, highlightedGet);
    }
    if ((dirtyFlags & 0x200L) != 0) {

      // Listeners are attached only on full invalidation, which the constructor performs, so
      // checkedListener is installed once per invalidateAll.
      CompoundButtonBindingAdapter.setListeners(this.toggle, null, checkedListener);
    }
    if ((dirtyFlags & 0x380L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, titleLabel);
    }
    // Flushes the include's pending bindings after this binding's own view updates.
    executeBindingsOn(contentBinding);
  }

  @Override
  public void setHighlightedLive(@Nullable LiveData<Boolean> highlightedLive) {
    // Field 1 observes the highlight LiveData; its changes set 0x2 and rebind the switch theme.
    updateLiveDataRegistration(1, highlightedLive);
    this.mHighlightedLive = highlightedLive;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable LockScreenViewModel model) {
    // Only sets 0x100; the model's LiveData are fetched and observed during the next
    // executeBindings, where 0x100 is part of every model-related mask.
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }
}
