/*
 * Concrete settings-row binding for a themed row with a toggle switch and an included
 * toolbar_simple footer binding. Three LiveData inputs are registered as observed fields: the
 * theme colors, the one passed to setLoading and the one passed to setEnabled. Each change to them
 * sets a dirty bit and requests a rebind. executeBindings then colors the texts, divider,
 * background and switch, sets the switch's checked state, themes the switch, and finally runs the
 * footer's pending bindings. The footer shares the screen-state LiveData and this binding's
 * lifecycle owner, which LiveData observation needs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.evrotix.EvroTixViewModel2;
import resources.LayoutIds;
import resources.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarSwitchBinding extends SettingsRowBinding {

    /**
     * The root (slot 0) includes toolbar_simple, whose binding lands in slot 8. switch_container
     * and content_container are id-only views in slots 9 and 10, giving 11 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{8}, new int[]{LayoutIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.switch_container, 9);
        sViewsWithIds.put(ViewIds.content_container, 10);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Dirty bits: 1 = screen state, 2 = LiveData from setLoading, 4 = included footer, 8 =
     * LiveData from setEnabled, 32 = everything (set by invalidateAll).
     */
    private long mDirtyFlags;

    public ToolbarSwitchBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ToolbarSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 covers the slots onFieldChange handles. The casts follow the
        // superclass parameter order, so slot 1 is the title and slot 8 the included footer.
        super(bindingComponent, root, 4,
                (TextView) bindings[1],
                (View) bindings[4],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (SwitchCompat) bindings[7],
                (ConstraintLayout) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ThemedToolbarBinding3) bindings[8]);
        mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.descriptionView.setTag(null);
        this.subtitleView.setTag(null);

        // setContainedBinding makes this binding the footer's parent, so a rebind the footer
        // requests is handed here and the footer runs inside this binding's pass.
        setContainedBinding(footerBinding);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // A pending footer bind counts as pending here because this binding runs the footer's
        // bindings inside its own pass.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }

        footerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // local field ids follow the order of updateLiveDataRegistration / setContainedBinding
        switch (localFieldId) {
            case 0:
                return onChangeState((LiveData<ThemeColors>) object, fieldId);
            // Slot 1 holds the LiveData given to setLoading, and its handler sets bit 2. Slot 3
            // holds the one given to setEnabled, and its handler sets bit 8.
            case 1:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeInclude((ThemedToolbarBinding3) object, fieldId);
            case 3:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(ThemedToolbarBinding3 variable, int fieldId) {

        // Bit 4 appears in no mask checked in executeBindings, so a footer change leads only to
        // the footer's own bindings running at the end of the pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeState(LiveData<ThemeColors> variable, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(LiveData<Boolean> variable, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> variable, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long _flags;
        synchronized (this) {
            // Taking the flags and zeroing them under the lock lets changes that arrive mid-pass
            // mark bits for the next pass.
            _flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData<ThemeColors> screenState = this.screenState;
        int viewColor = 0;
        int modelSecondaryTextColor = 0;
        int modelBackgroundColor = 0;
        int modelPrimaryTextColor = 0;
        ThemeColors model = null;
        int modelAccentColor = 0;
        int shadowColor = 0;
        LiveData<Boolean> isEditable = this.isEditable;
        LiveData<Boolean> isLoading = this.isLoading;
        boolean value = false;
        Boolean isLive = null;

        // Mask 41 is 32 | 8 | 1. The state value and the setEnabled LiveData's value are both read
        // whenever either changes or on a full rebind, because bindSwitchTheme below needs both.
        if ((_flags & 41L) != 0) {

            if (screenState != null) {
                model = screenState.getValue();
            }
            isLive = isEditable != null ? isEditable.getValue() : null;

            // Colors are read only for bit 32 or bit 1 and a non-null value; otherwise they stay
            // 0. Example: after only setEnabled the flags are 8, so 8 & 41 reads model and isLive,
            // 8 & 33 is 0 and the color setters are skipped, leaving just bindSwitchTheme to run.
            if (((_flags & 33L) != 0) && (model != null)) {

                viewColor = model.getDividerColor();
                modelSecondaryTextColor = model.getSecondaryTextColor();
                modelBackgroundColor = model.getBackgroundColor();
                modelPrimaryTextColor = model.getPrimaryTextColor();
                modelAccentColor = model.getAccentColor();
                shadowColor = model.getShadowColor();
            }
        }
        // Mask 34 is 32 | 2, so the setLoading LiveData drives the checked state. safeUnbox turns
        // a null LiveData or value into false.
        if ((_flags & 34l) != 0) {

            Boolean isEnable = isLoading != null ? isLoading.getValue() : null;
            value = ViewDataBinding.safeUnbox(isEnable);
        }

        if ((_flags & 33L) != 0) {

            this.titleView.setTextColor(modelPrimaryTextColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(viewColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(modelBackgroundColor));
            this.labelView.setTextColor(modelSecondaryTextColor);
            this.valueView.setTextColor(modelPrimaryTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, shadowColor);
            this.descriptionView.setTextColor(modelSecondaryTextColor);
            this.subtitleView.setTextColor(modelAccentColor);

            // The footer receives the LiveData object itself rather than its current value.
            footerBinding.setData(screenState);
        }
        if ((_flags & 34l) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, value);
        }

        if ((_flags & 41L) != 0) {

            BindingAdapters.bindSwitchTheme(this.toggleSwitch, model, isLive);
        }

        // Runs the footer's pending bindings after this binding's own, on every pass regardless of
        // the flags.
        ViewDataBinding.executeBindingsOn(footerBinding);
    }

    @Override
    public void setScreenState(LiveData<ThemeColors> screenState) {
        updateLiveDataRegistration(0, screenState);
        this.screenState = screenState;

        synchronized (this) {
            mDirtyFlags |= 1l;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLoading(LiveData<Boolean> isLoading) {
        // This LiveData goes to slot 1 and bit 2, which feed the switch's checked state.
        updateLiveDataRegistration(1, isLoading);
        this.isLoading = isLoading;

        synchronized (this) {
            mDirtyFlags |= 2l;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    public void setEnabled(LiveData<Boolean> isEnabled) {
        // Stored as isEditable in slot 3 with bit 8. Its value is handed to bindSwitchTheme, not
        // to the checked state.
        updateLiveDataRegistration(3, isEnabled);
        this.isEditable = isEnabled;

        synchronized (this) {
            mDirtyFlags |= 8l;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setListener(EvroTixViewModel2 listener) {
        // Only stores the controller: it sets no dirty bit, requests no rebind, and
        // executeBindings reads nothing from it.
        this.settingsController = listener;
    }

    @Override
    public boolean setVariable(int variableId, Object varValue) {

        boolean valueChange = true;

        // 177, 112 and 66 are the same ids the setters pass to notifyPropertyChanged. Any id other
        // than these and 191 returns false.
        if (177 == variableId) {

            setScreenState((LiveData<ThemeColors>) varValue);
        } else if (112 == variableId) {

            setLoading((LiveData<Boolean>) varValue);
        } else if (66 == variableId) {

            setEnabled((LiveData<Boolean>) varValue);
        } else if (191 == variableId) {

            setListener((EvroTixViewModel2) varValue);
        } else {

            valueChange = false;
        }
        return valueChange;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the footer observe its LiveData under the same lifecycle;
        // without an owner, LiveData changes are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
