/*
 * Binds a picker dialog layout to a plain ThemeColors item and a Boolean LiveData. The item
 * colours the button texts, the title and two backgrounds, and both values go to
 * BindingAdapters.bindPickerTheme for the NumberPicker. Setters and the LiveData callback set bits
 * in dirtyFlags and request a rebind; executeBindings takes and clears the bits under a lock and
 * redraws only the groups those bits select.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class PickerDialogBindingImpl extends PickerBinding2 {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final ConstraintLayout rootLayout;
    // Bits of the bindings that have to be re-evaluated on the next pass
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the picker container is found by id, in slot 6; slots 1 to 5 come from tagged views
        // and slot 0 is the root, giving 7 slots.
        viewIdMap.put(ViewIds.picker_container, 6);
    }

    public PickerDialogBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private PickerDialogBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // localFieldCount 1 means only the Boolean LiveData is observed; the item is a plain
        // object, so changes inside it are not seen until setPickerItem is called again.
        super(bindingComponent, root, 1, (Button) bindings[4], (Button) bindings[5], (NumberPicker) bindings[3], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.cancelButton.setTag((Object) null);
        this.confirmButton.setTag((Object) null);
        this.picker.setTag((Object) null);
        this.buttonBar.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; when it is set, both masks in executeBindings
            // match.
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            this.setPickerItem((ThemeColors) variable);
        } else {
            if (66 != variableId) {
                variableSet = false;
            } else {
                this.setEnabledState((LiveData<Boolean>) variable);
            }
        }
        return variableSet;
    }

    @Override
    public void setEnabledState(@Nullable final LiveData<Boolean> enabledState) {
        // Observing in slot 0 routes later value changes to onLoadingChanged, which sets the same
        // 0x1 bit.
        this.updateLiveDataRegistration(0, enabledState);
        this.enabledState = enabledState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setPickerItem(@Nullable final ThemeColors item) {
        // No observer is registered for the item, so only a call to this setter marks 0x2.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onLoadingChanged((LiveData<Boolean>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onLoadingChanged(final LiveData<Boolean> loading, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are copied and cleared together under the lock, so a change during the pass is
            // kept for the next one.
            this.dirtyFlags = 0L;
        }

        int backgroundColor = 0;
        int surfaceColor = 0;
        int secondaryColor = 0;
        ThemeColors item = this.item;

        Boolean isEnabled = null;
        LiveData<Boolean> enabledState = this.enabledState;

        if ((dirtyFlags & 0x7L) != 0L) {
            // 0x6 is 0x2 | 0x4. Example: if only enabledState changed, dirtyFlags is 0x1 and 0x1 &
            // 0x6 = 0, so the colours stay 0, but the colour block below is skipped as well and
            // the views keep their colours.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (item != null) {
                    backgroundColor = item.getBackgroundColor();
                    surfaceColor = item.getSurfaceColor();
                    secondaryColor = item.getSecondaryColor();
                }
            }
            // isEnabled stays null when the LiveData is null or holds no value.
            if (enabledState != null) isEnabled = enabledState.getValue();
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            {
                this.cancelButton.setTextColor(secondaryColor);
                this.confirmButton.setTextColor(secondaryColor);
                ViewBindingAdapter.setBackground(this.buttonBar, Converters.convertColorToDrawable(surfaceColor));
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
                this.titleView.setTextColor(secondaryColor);
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // 0x7 covers every bit, so the picker is rethemed on any change; it reads the item
            // field directly, so a change of only the Boolean still passes the current item.
            BindingAdapters.bindPickerTheme(this.picker, item, isEnabled);
        }
    }
}
