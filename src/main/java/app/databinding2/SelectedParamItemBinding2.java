/*
 * Data-binding implementation for one radio-button row in a selectable parameter list. Two
 * variables drive it: a LiveData of ThemeColors, observed through field slot 0, and a
 * SelectedParamListItem. Each setter sets its own dirty bit and requests a rebind. executeBindings
 * then uses bit masks to pick which of the two groups of radio-button properties to refresh, so a
 * selection change does not reapply colors, and a color change does not reset the check state or
 * text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;

public class SelectedParamItemBinding2 extends SelectedParamBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includes = null;
        viewIdToIndex = null;
    }

    /**
     * Bits: 1 means colors changed, 2 means the selected item changed, and 4 means a full rebind
     * from invalidateAll.
     */
    private long dirtyFlags = -1L;

    public SelectedParamItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdToIndex));
    }

    private SelectedParamItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observable slot, which the colors LiveData uses.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (RadioButton) bindings[1]);
        this.container.setTag((Object) null);
        this.radioButton.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 177 goes to setLiveItem and id 97 goes to setSelectedItem; the casts throw a
        // ClassCastException if the value has another type.
        if (177 == variableId) {
            this.setLiveItem((LiveData) variable);
        } else if (97 == variableId) {
            this.setSelectedItem((SelectedParamListItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onColorsChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onColorsChanged(LiveData<ThemeColors> liveItem, int fieldId) {
        // Only a whole-value change (fieldId 0) of the observed LiveData marks the colors as
        // dirty.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void setLiveItem(@Nullable LiveData<ThemeColors> liveItem) {
        // Re-registering slot 0 moves observation to the new LiveData, and passing null stops
        // observation altogether.
        this.updateLiveDataRegistration(0, liveItem);
        this.mLiveItem = liveItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSelectedItem(@Nullable SelectedParamListItem selectedItem) {
        // The item itself is not observed, so changes inside it show only after another
        // setSelectedItem or invalidateAll call.
        this.mSelectedItem = selectedItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveData<ThemeColors> liveItem = this.mLiveItem;
        SelectedParamListItem selectedItem = this.mSelectedItem;
        int dataPrimaryColor = 0;
        int dataTextColor = 0;
        // Mask 5 covers bits 1 and 4. For example, after setLiveItem alone the flags are 1, and 1
        // & 5 = 1, so the colors are read.
        if ((dirtyFlags & 5L) != 0L) {
            ThemeColors data = null;
            if (liveItem != null) {
                data = liveItem.getValue();
            }

            if (data != null) {
                dataTextColor = data.getTextColor();
                dataPrimaryColor = data.getPrimaryColor();
            }
        }

        boolean selectedItemSelected = false;
        String selectedItemTitle = null;
        // Mask 6 covers bits 2 and 4. For example, with flags 2 from setSelectedItem, 2 & 5 = 0
        // skips the color block while 2 & 6 = 2 runs this one. A null item leaves the button
        // unchecked and without a title.
        if ((dirtyFlags & 6L) != 0L && selectedItem != null) {
            selectedItemSelected = selectedItem.isSelected();
            selectedItemTitle = selectedItem.getTitle();
        }

        if ((dirtyFlags & 5L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // The primary color tints the button drawable through a single-color state list,
                // while the text and hint use the text color.
                this.radioButton.setButtonTintList(Converters.convertColorToColorStateList(dataPrimaryColor));
            }

            this.radioButton.setHintTextColor(dataTextColor);
            this.radioButton.setTextColor(dataTextColor);
        }

        if ((dirtyFlags & 6L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, selectedItemSelected);
            TextViewBindingAdapter.setText(this.radioButton, selectedItemTitle);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The title doubles as the content description, so accessibility services read the
                // same text that is shown on screen.
                this.radioButton.setContentDescription(selectedItemTitle);
            }
        }

    }
}
