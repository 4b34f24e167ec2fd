/*
 * Binds a barcode single-scan screen. Theme colors and an enabled flag arrive as LiveData, the
 * scan view model supplies a StateFlow of UI state and the camera setting, and an included layout
 * serves as the toolbar. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears those bits, reads the current LiveData and StateFlow
 * values, updates only the views whose inputs changed, and ends by rebinding the toolbar. The
 * switch sends toggles and clicks to the model through two listeners made in the constructor,
 * while the model's camera state is pushed back into the switch.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.barcode2.BarcodeItem;
import app.binding.BindingAdapters;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;
import app.res.ResourceIds2;
import res.ViewIds;
import app.state.ThemeColors;
import app.viewmodel.BarcodeSingleScanViewModel;
import app.viewmodel.SingleScanViewState;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("unchecked")
public class ParameterBarcodeBinding extends BannerLayoutBinding2 implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots. Slot 0, the root, includes the barcode item layout, whose binding
        // fills slot 5 and becomes the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"parameter_barcode_item"},
                new int[]{5},
                new int[]{ResourceIds2.parameter_barcode_item});
        // These three views are found by their IDs and fill slots 6, 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.constraint_layout, 6);
        sViewsWithIds.put(ViewIds.linear_layout, 7);
        sViewsWithIds.put(ViewIds.fragment_container, 8);
    }

    /**
     * Both listeners are made once in the constructor and attached only on a full pass. The
     * numbers given to them are source IDs, which the callbacks in this class do not read.
     */
    private final CompoundButton.OnCheckedChangeListener mboundView3Androidr;
    private final View.OnClickListener mClickCallback2;

    public ParameterBarcodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ParameterBarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots for observed objects: 0 is the theme LiveData, 1 the enabled
        // LiveData, 2 the model's UI state StateFlow and 3 the toolbar binding, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 4
                , (BannerMessageView) bindings[1]
                , (ParameterInputBinding8) bindings[5]
                , (MotionLayout) bindings[0]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[7]
                , (SwitchCompat) bindings[4]
                , (TextView) bindings[2]
                , (FragmentContainerView) bindings[8]
        );
        // Clears the tags used to find the views. The toolbar is an included binding, so it is
        // attached with setContainedBinding, which lets this binding drive its rebinds.
        this.banner.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.motionLayout.setTag(null);
        this.statusText.setTag(null);
        this.switchControl.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        // listeners
        mboundView3Androidr = new CheckedChangeListener(this, 2);
        mClickCallback2 = new ClickListener(this, 1);
        // rebind dirty flag
        invalidateAll();
    }

    /**
     * Also true while the toolbar has pending work, because executeBindings rebinds it at the end.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 sits inside every mask executeBindings tests (0x23, 0x21, 0x34, 0x30 and 0x20), so
     * one pass binds every view. The toolbar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards the owner so the toolbar observes its own LiveData under the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Unknown IDs return false. A value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        } else if (66 == variableId) {
            setEnabled((LiveData<Boolean>) variable);
        } else if (191 == variableId) {
            setModel((BarcodeSingleScanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the slot 0 registration from any earlier LiveData to this one, so later value changes
     * reach onChangeState. Bit 0x1 then recolors the themed views.
     */
    @Override
    public void setState(LiveData<ThemeColors> State) {
        updateLiveDataRegistration(0, State);
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Uses slot 1 and bit 0x2. The enabled value feeds only the switch theme.
     */
    @Override
    public void setEnabled(LiveData<Boolean> Enabled) {
        updateLiveDataRegistration(1, Enabled);
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * The model itself is not observed. Bit 0x10 makes executeBindings fetch its uiState flow,
     * register that flow in slot 2 and re-read isCameraEnabled.
     */
    @Override
    public void setModel(BarcodeSingleScanViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * Dispatches an observed change by its local slot. Each handler sets its bit only for fieldId
     * 0 and returns false for any other field ID, so no rebind is requested then.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeModelUiState((kotlinx.coroutines.flow.StateFlow<SingleScanViewState>) object, fieldId);
            case 3:
                return onChangeToolbarItem((ParameterInputBinding8) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(LiveData<ThemeColors> State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelUiState(kotlinx.coroutines.flow.StateFlow<SingleScanViewState> ModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * No mask in executeBindings tests bit 0x8. It only schedules a pass, and that pass ends by
     * rebinding the toolbar.
     */
    private boolean onChangeToolbarItem(ParameterInputBinding8 ToolbarItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 state, 0x2 enabled, 0x4 UI state, 0x8 toolbar, 0x10 model, 0x20 full pass.
     * For example, a model change alone (0x10) updates the toolbar item and the switch's checked
     * state, but no colors.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> state = this.state;
        LiveData<Boolean> enabled = this.enabled;
        BarcodeSingleScanViewModel model = this.model;
        // state or enabled changed
        long themeFlags = 0x23L & dirtyFlags;
        ThemeColors stateValue;
        Boolean enabledGetValue;
        int bannerBackgroundColor;
        int backgroundColor;
        int primaryTextColor;
        int shadowColor;
        int labelTextColor;
        readColors: {
            // 0x23 means a theme change, an enabled change or a full pass. Both LiveData values
            // are read here because bindSwitchTheme needs them together.
            if (themeFlags != 0L) {
                if (state != null) {
                    stateValue = state.getValue();
                } else {
                    stateValue = null;
                }
                enabledGetValue = enabled != null ? enabled.getValue() : null;
                // Colors come only from a non-null theme value on a theme change or full pass. The
                // labeled break skips the zero defaults, which apply otherwise, for example when
                // only enabled changed or the LiveData holds null.
                if ((dirtyFlags & 0x21L) != 0L && stateValue != null) {
                    bannerBackgroundColor = stateValue.getBannerBackgroundColor();
                    backgroundColor = stateValue.getBackgroundColor();
                    primaryTextColor = stateValue.getPrimaryTextColor();
                    shadowColor = stateValue.getShadowColor();
                    labelTextColor = stateValue.getLabelTextColor();
                    break readColors;
                }
            } else {
                stateValue = null;
                enabledGetValue = null;
            }
            shadowColor = 0;
            labelTextColor = 0;
            bannerBackgroundColor = 0;
            backgroundColor = 0;
            primaryTextColor = 0;
        }
        // model or its ui state changed
        long uiStateFlags = dirtyFlags & 0x34L;
        BarcodeItem modelUiStateValueBarcodeItem1;
        boolean modelIsCameraEnabled;
        if (uiStateFlags != 0L) {
            kotlinx.coroutines.flow.StateFlow<SingleScanViewState> modelUiState;
            if (model != null) {
                modelUiState = model.getUiState();
            } else {
                modelUiState = null;
            }
            // Registers whichever flow the current model returns in slot 2, so a replaced model's
            // old flow stops reaching onChangeModelUiState. A null model leaves the slot empty.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, modelUiState);
            SingleScanViewState modelUiStateValue;
            if (modelUiState != null) {
                modelUiStateValue = modelUiState.getValue();
            } else {
                modelUiStateValue = null;
            }
            modelUiStateValueBarcodeItem1 = modelUiStateValue != null ? modelUiStateValue.getBarcodeItem() : null;
            // Camera state depends on the model alone, so a UI state emission (0x4) leaves it
            // false. The switch is not affected, because setChecked runs only under 0x30.
            modelIsCameraEnabled = (dirtyFlags & 0x30L) != 0L && model != null ? model.isCameraEnabled() : false;
        } else {
            modelIsCameraEnabled = false;
            modelUiStateValueBarcodeItem1 = null;
        }
        // If stateValue is null, the banner and layout backgrounds get color 0 and the text colors
        // become 0, and the null theme is still handed to the banner, the toolbar and the switch
        // theme helper.
        if ((dirtyFlags & 0x21L) != 0L) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerBackgroundColor));
            BindingAdapters.bindBannerTheme(this.banner, stateValue);
            this.toolbar.setItem(stateValue);
            ViewBindingAdapter.setBackground(this.motionLayout, Converters.convertColorToDrawable(backgroundColor));
            this.statusText.setTextColor(labelTextColor);
            TextViewBindingAdapter.setShadowColor(this.switchControl, shadowColor);
            this.title.setTextColor(primaryTextColor);
        }
        // Covers model, UI state or full pass. A null model or state hands a null item to the
        // toolbar.
        if (uiStateFlags != 0L) {
            this.toolbar.setViewModel(modelUiStateValueBarcodeItem1);
        }
        // The listeners never change, so attaching them on a full pass is enough.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.switchControl.setOnClickListener(mClickCallback2);
            CompoundButtonBindingAdapter.setListeners(this.switchControl, mboundView3Androidr, null);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchControl, modelIsCameraEnabled);
        }
        // The switch theme uses both the theme and the enabled value, so it runs when either of
        // them changed.
        if (themeFlags != 0L) {
            BindingAdapters.bindSwitchTheme(this.switchControl, stateValue, enabledGetValue);
        }
        // The toolbar's variables were set above, so rebinding it last applies them within this
        // same pass.
        executeBindingsOn(toolbar);
    }

    /**
     * Forwards the switch's new checked state to the model. With no model set, the toggle is
     * ignored.
     */
    @Override
    public final void onItemCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // model
        BarcodeSingleScanViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onCameraToggled(callbackArg_1);
        }
    }

    /**
     * A click on the switch asks the model to refresh its camera mode. With no model set, the
     * click is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // model
        BarcodeSingleScanViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.refreshCameraMode();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
