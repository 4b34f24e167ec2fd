/*
 * Binds a picker layout to a ThemeColors value and a LiveData of enabled state. setTheme and
 * setEnabled mark bits and request a rebind. When the theme bit is set, executeBindings applies
 * theme colors to the buttons, switch shadow, container and title. Whenever either input changes,
 * it restyles the switch and number picker with both the theme and the enabled value. Only the
 * enabled LiveData is observed, under local field 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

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
import app.state.ThemeColors;

public class PickerBinding extends ThemedButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // With no includes and no id map, mapBindings finds all six views by their binding tags.
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * 0x1 enabled, 0x2 theme, 0x4 full rebind. All bits are set until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout container;

    public PickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private PickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 container, 1 title, 2 number picker, 3 switch, and 4 and 5 the buttons. The
        // 1 is the single observed local field.
        super(bindingComponent, root, 1, (Button) bindings[4], (Button) bindings[5], (SwitchCompat) bindings[3],
                (NumberPicker) bindings[2], null, null, (TextView) bindings[1]);

        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.toggleSwitch.setTag(null);
        this.numberPicker.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the enabled bit. Returning true asks the library to schedule a rebind.
     */
    private boolean onChangeEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setTheme(ThemeColors Theme) {
        // The theme is stored without registering an observer, so only setTheme or invalidateAll
        // marks it dirty.
        this.theme = Theme;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setEnabled(LiveData<Boolean> Enabled) {
        // Moves the field 0 observation to the new LiveData. Null stops observing, and
        // bindingEnabled then stays null.
        updateLiveDataRegistration(0, Enabled);

        this.enabled = Enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during this pass are kept for the
            // next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ThemeColors theme = this.theme;
        LiveData<Boolean> enabled = this.enabled;
        int themeBackgroundColor = 0;
        int themeTitleBackgroundColor = 0;
        int themeButtonTextColor = 0;
        int themeShadowColor = 0;
        Boolean bindingEnabled = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 means a theme change or a full rebind. A null theme leaves all four colors at 0.
            if ((dirtyFlags & 0x6L) != 0 && theme != null) {
                // read theme.getBackgroundColor()
                themeBackgroundColor = theme.getBackgroundColor();
                // read theme.getTitleBackgroundColor()
                themeTitleBackgroundColor = theme.getTitleBackgroundColor();
                // read theme.getButtonTextColor()
                themeButtonTextColor = theme.getButtonTextColor();
                // read theme.getShadowColor()
                themeShadowColor = theme.getShadowColor();
            }

            // Read whenever any bit is set, because both adapters below take the enabled value.
            if (enabled != null) {
                // read enabled.getValue()
                bindingEnabled = enabled.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.primaryButton.setTextColor(themeButtonTextColor);
            this.secondaryButton.setTextColor(themeButtonTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, themeShadowColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(themeBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(themeTitleBackgroundColor));
        }
        // For example, an enabled emission sets only 0x1. The color block above is skipped, but
        // this block restyles the switch and picker with the stored theme and the new value, which
        // may be null.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindSwitchTheme(this.toggleSwitch, theme, bindingEnabled);
            BindingAdapters.bindPickerTheme(this.numberPicker, theme, bindingEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only this object's flags count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both masks in executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unknown ids return false so the caller knows the variable was not taken.
        if (177 == variableId) {
            setTheme((ThemeColors) value);
            return true;
        } else if (66 == variableId) {
            setEnabled((LiveData<Boolean>) value);
            return true;
        } else {
            return false;
        }
    }
}
