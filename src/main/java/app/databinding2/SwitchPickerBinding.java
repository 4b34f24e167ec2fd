/*
 * Binds a switch-and-picker layout to a ThemeColors value and an enabled LiveData. setTheme,
 * setEnabled and emissions from the observed LiveData only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes the bits: it applies button, shadow and background colors
 * when the theme changes, and re-runs the switch and picker theme adapters on any change. Only the
 * enabled LiveData is observed, in local slot 0; the theme is a plain value that changes only
 * through setTheme.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.BindingAdapters;
import res.ViewIds;
import app.state.ThemeColors;

public class SwitchPickerBinding extends ThemedButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private static final SparseIntArray sparseIds;

    // one bit per variable or observed field that still needs rebinding
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts; sparseIds maps the two id-only views to indices 6 and 7
        // of the eight-slot objects array.
        includedLayouts = null;

        sparseIds = new SparseIntArray();
        sparseIds.put(ViewIds.title_text, 6);
        sparseIds.put(ViewIds.content_layout, 7);
    }

    public SwitchPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseIds));
    }

    private SwitchPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // One local field slot is used, for the enabled LiveData. objects[0] is the root layout,
        // which is kept privately below rather than passed to the base.
        super(bindingComponent, root, 1,
                (Button) objects[4], (Button) objects[5], (SwitchCompat) objects[3], (NumberPicker) objects[2],
                (ConstraintLayout) objects[7], (ConstraintLayout) objects[1], (TextView) objects[6]);

        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.toggleSwitch.setTag(null);
        this.numberPicker.setTag(null);
        this.bottomContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidation bit, 0x1 is the enabled LiveData and 0x2 is the
            // theme; both masks used in executeBindings include 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(LiveData<Boolean> data, int fieldId) {
        // Only a whole-object change, field id 0, marks bit 0x1; returning true makes the caller
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(@Nullable LiveData<Boolean> value) {
        // Moves slot 0's observer onto the new LiveData, so later emissions come back through
        // onFieldChange.
        updateLiveDataRegistration(0, value);
        this.enabled = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 177 and 66 match the ids these setters announce through notifyPropertyChanged; any
        // other id returns false.
        if (177 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (66 == variableId) {
            setEnabled((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors value) {
        // The theme is not registered for observation, so only another setTheme call marks it
        // dirty.
        this.theme = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are taken and cleared under the lock, so bits set during view updates wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColors adapterTheme = this.theme;
        LiveData<Boolean> enabled = this.enabled;
        int adapterThemeContainerColor = 0;
        int adapterThemeButtonTextColor = 0;
        int adapterThemeShadowColor = 0;
        Boolean enabledGetValue = null;

        // For example, an enabled emission sets only 0x1, which passes 0x7 but not 0x6. The colors
        // are left alone and only the enabled value is re-read. A null LiveData or unset value
        // leaves enabledGetValue null.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // A null theme leaves all three colors at 0 when they are applied below.
                if (adapterTheme != null) {
                    adapterThemeContainerColor = adapterTheme.getContainerColor();
                    adapterThemeButtonTextColor = adapterTheme.getButtonTextColor();
                    adapterThemeShadowColor = adapterTheme.getShadowColor();
                }
            }

            if (enabled != null) {
                enabledGetValue = enabled.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.primaryButton.setTextColor(adapterThemeButtonTextColor);
            this.secondaryButton.setTextColor(adapterThemeButtonTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, adapterThemeShadowColor);
            ViewBindingAdapter.setBackground(this.bottomContainer, Converters.convertColorToDrawable(adapterThemeContainerColor));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both adapters receive the current theme and enabled value on any change, because
            // each takes both inputs.
            BindingAdapters.bindSwitchTheme(this.toggleSwitch, adapterTheme, enabledGetValue);
            BindingAdapters.bindPickerTheme(this.numberPicker, adapterTheme, enabledGetValue);
        }
    }

}
