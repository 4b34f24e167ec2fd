/*
 * Binds a parameter screen with a camera switch to a theme LiveData, a Boolean LiveData and a
 * BarcodeSingleScanViewModel, and drives two included child bindings. Setters and observer
 * callbacks set dirty bits. executeBindings reads those bits, registers the model's UI StateFlow
 * on slot 3, and passes the theme and barcode item down to the children before running them. Taps
 * and checked changes on the switch go through two listener objects created in the constructor.
 * They come back to onItemClick and onItemCheckedChanged, which call into the model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import kotlinx.coroutines.flow.StateFlow;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;
import res.LayoutIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.viewmodel.BarcodeSingleScanViewModel;
import app.viewmodel.SingleScanViewState;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

public class ParameterScreenBindingImpl extends FragmentHostBinding3 implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback3;
    /**
     * Bits are 0x1 for the theme, 0x2 for the child on slot 1, 0x4 for the Boolean LiveData, 0x8
     * for the UI StateFlow, 0x10 for the child on slot 4, 0x20 for the model and 0x40 for a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are ten slots. The root at slot 0 holds two includes: toolbar_parameter_modal goes
        // into slot 5 and parameter_barcode_item into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_parameter_modal", "parameter_barcode_item"},
                new int[]{5, 6},
                new int[]{LayoutIds.toolbar_parameter_modal, LayoutIds.parameter_barcode_item});
        sViewsWithIds = new SparseIntArray();
        // Three views are found by view id and stored in slots 7 to 9.
        sViewsWithIds.put(ViewIds.content_layout, 7);
        sViewsWithIds.put(ViewIds.options_layout, 8);
        sViewsWithIds.put(ViewIds.fragment_container, 9);
    }

    public ParameterScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ParameterScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingItems) {
        // There are 5 local slots, 0 to 4, as dispatched in onFieldChange.
        super(bindingComponent, root, 5
                , (BannerMessageView) bindingItems[1]
                , (ParameterInputBinding8) bindingItems[6]
                , (MotionLayout) bindingItems[0]
                , (ConstraintLayout) bindingItems[7]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindingItems[3]
                , (LinearLayout) bindingItems[8]
                , (SwitchCompat) bindingItems[4]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindingItems[2]
                , (FragmentContainerView) bindingItems[9]
                , (ToggleRowBinding2) bindingItems[5]
        );
        this.banner.setTag(null);
        setContainedBinding(this.toolbar);
        this.motionLayout.setTag(null);
        this.title.setTag(null);
        this.toggle.setTag(null);
        this.subtitle.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new CheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so every block runs.
            mDirtyFlags = 64;
        }
        // Both children are invalidated along with this binding.
        includedBinding.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 177 sets the theme, 66 the Boolean LiveData and 191 the model. Any other id returns
        // false.
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        } else if (66 == variableId) {
            setVisibility((LiveData<Boolean>) variable);
        } else if (191 == variableId) {
            setModel((BarcodeSingleScanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> state) {
        updateLiveDataRegistration(0, state);
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setVisibility(@Nullable LiveData<Boolean> Visibility) {
        // Registers on slot 2, so both this setter and onToggleChanged end up setting 0x4.
        updateLiveDataRegistration(2, Visibility);
        this.visibility = Visibility;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable BarcodeSingleScanViewModel model) {
        // The model is not observed here. Its StateFlow is registered in executeBindings when bit
        // 0x20 reruns the 0x68 block.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme, slots 1 and 4 are the two child bindings, slot 2 is the Boolean
        // LiveData and slot 3 is the model's UI StateFlow.
        switch (localFieldId) {
            case 0:
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onToolbarChanged((ToggleRowBinding2) object, fieldId);
            case 2:
                return onToggleChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onFlowChanged((StateFlow<SingleScanViewState>) object, fieldId);
            case 4:
                return onBarcodeItemChanged((ParameterInputBinding8) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(LiveData<ThemeColors> State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ToggleRowBinding2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onToggleChanged(LiveData<Boolean> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlowChanged(StateFlow<SingleScanViewState> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onBarcodeItemChanged(ParameterInputBinding8 EditPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Changes that land during the pass set new bits and are handled by the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> state = this.state;
        LiveData<Boolean> visibility = this.visibility;
        BarcodeSingleScanViewModel model = this.model;

        Boolean viewModelGetVisibleValue = null;
        boolean modelGetCameraEnabled = false;
        int bannerBackgroundColor = 0;
        int backgroundColor = 0;
        int secondaryTextColor = 0;
        int shadowColor = 0;
        int primaryTextColor = 0;
        ThemeColors stateValueTheme = null;
        BarcodeItem uiStateValueBarcodeItem = null;
        StateFlow<SingleScanViewState> modelUiState = null;
        SingleScanViewState uiStateValue = null;
        // 0x45 covers the theme, the Boolean and a full rebind. Both values are read so that
        // bindSwitchTheme below has the theme when only the Boolean changed, while colors are
        // extracted only under 0x41.
        if ((dirtyFlags & 0x45L) != 0) {
            if (state != null) {
                // read state.getValue()
                stateValueTheme = state.getValue();
            }
            if (visibility != null) {
                // read visibility.getValue()
                viewModelGetVisibleValue = visibility.getValue();
            }

            if ((dirtyFlags & 0x41L) != 0) {
                if (stateValueTheme != null) {
                    bannerBackgroundColor = stateValueTheme.getBannerBackgroundColor();
                    backgroundColor = stateValueTheme.getBackgroundColor();
                    secondaryTextColor = stateValueTheme.getSecondaryTextColor();
                    shadowColor = stateValueTheme.getShadowColor();
                    primaryTextColor = stateValueTheme.getPrimaryTextColor();
                }
            }
        }
        // 0x68 covers a new model, a StateFlow emission or a full rebind. For example, an emission
        // sets 0x8, so the flow's current value is reread and its barcode item passed on, but the
        // nested 0x60 read of isCameraEnabled is skipped.
        if ((dirtyFlags & 0x68L) != 0) {
            if (model != null) {
                modelUiState = model.getUiState();
            }
            // Points slot 3 at the current model's StateFlow, or drops the registration when there
            // is no model, so that emissions call onFlowChanged.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, modelUiState);

            if (modelUiState != null) {
                // read UiState.getValue()
                uiStateValue = modelUiState.getValue();
            }

            if (uiStateValue != null) {
                // read UiState.getValue().getBarcodeItem()
                uiStateValueBarcodeItem = uiStateValue.getBarcodeItem();
            }

            if ((dirtyFlags & 0x60L) != 0) {
                // isCameraEnabled is a plain getter, read only when the model is set or everything
                // is invalidated. Later changes to it do not reach the switch on their own.
                if (model != null) {
                    // read model.isCameraEnabled()
                    modelGetCameraEnabled = model.isCameraEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerBackgroundColor));
            BindingAdapters.bindBannerTheme(this.banner, stateValueTheme);
            // One child receives the unwrapped theme here, and the other receives the LiveData
            // through setLiveData below.
            this.toolbar.setItem(stateValueTheme);
            ViewBindingAdapter.setBackground(this.motionLayout, Converters.convertColorToDrawable(backgroundColor));
            this.title.setTextColor(primaryTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggle, shadowColor);
            this.subtitle.setTextColor(secondaryTextColor);
            this.includedBinding.setLiveData(state);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // This is null when there is no model, no flow value or no barcode item.
            this.toolbar.setViewModel(uiStateValueBarcodeItem);
        }
        // The listener objects and the disabled state never change, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toggle.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.toggle, mCallback3, null);
            this.includedBinding.setEnabled(false);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, modelGetCameraEnabled);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Also runs on a Boolean-only change, using the theme read above.
            BindingAdapters.bindSwitchTheme(this.toggle, stateValueTheme, viewModelGetVisibleValue);
        }
        // The children run their own pending bindings after receiving this pass's values.
        executeBindingsOn(this.includedBinding);
        executeBindingsOn(this.toolbar);
    }

    /**
     * The field is copied to a local so that a setModel on another thread cannot clear it between
     * the null check and the call. With no model the tap does nothing, and sourcePosition is not
     * consulted.
     */
    @Override
    public final void onItemClick(int sourcePosition, View view) {
        // localize variables for thread safety
        BarcodeSingleScanViewModel model = this.model;
        // model != null
        boolean modelNotNull = (model) != (null);
        if (modelNotNull) {
            model.refreshCameraMode();
        }
    }

    /**
     * Passes the switch's new checked state to the model, and does nothing when no model is set.
     */
    @Override
    public final void onItemCheckedChanged(int sourcePosition, CompoundButton compoundButton, boolean isChecked) {
        // localize variables for thread safety
        BarcodeSingleScanViewModel model = this.model;
        // model != null
        boolean modelNotNull = (model) != (null);
        if (modelNotNull) {
            model.onCameraToggled(isChecked);
        }
    }
}
