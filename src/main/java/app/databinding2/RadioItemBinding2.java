/*
 * Binds a radio button row to a LiveData of ThemeColors. setItem registers the LiveData as
 * observed field 0 and sets bit 1, and later value changes arrive through onFieldChange on the
 * same bit. executeBindings clears the bits and, when bit 1 or the invalidate-all bit is set,
 * writes the button tint and both text colors from the current value, using 0 when there is none.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Radio button row whose title color, subtitle color and button tint all come from a LiveData of
 * ThemeColors.
 */
public class RadioItemBinding2 extends ChoiceItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Dirty bits: 1 = item, 2 = invalidate all.
    private long mDirtyFlags;

    public RadioItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Four slots: the layout, the radio button, the title view and the subtitle view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RadioItemBinding2(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // One observed field, slot 0, which holds the LiveData.
        super(bindingComponent, view, 1, (ConstraintLayout) boundViews[0], (AppCompatRadioButton) boundViews[1], (TextView) boundViews[2], (TextView) boundViews[3]);
        this.mDirtyFlags = -1L;

        this.layout.setTag(null);
        this.radioButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only property id 0 marks the state dirty and requests a rebind; any other id returns false.
     */
    private boolean onChangeLiveData(LiveData<ThemeColors> liveData, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int itemStateSecondaryTextColor;
        int itemStatePrimaryTextColor;
        int buttonTint;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<ThemeColors> activeSupportLiveData = this.item4;
        // Mask 3 is item bit 1 plus invalidate-all bit 2.
        long stateDirtyFlags = dirtyFlags & 3;
        if (stateDirtyFlags != 0) {
            // For example, if the LiveData or its value is null, the tint and both colors are
            // written as 0.
            ThemeColors itemState = activeSupportLiveData != null ? activeSupportLiveData.getValue() : null;
            if (itemState != null) {
                itemStateSecondaryTextColor = itemState.getSecondaryTextColor();
                itemStatePrimaryTextColor = itemState.getPrimaryTextColor();
                buttonTint = itemState.getButtonTintColor();
            } else {
                itemStateSecondaryTextColor = 0;
                buttonTint = 0;
                itemStatePrimaryTextColor = 0;
            }
        } else {
            itemStateSecondaryTextColor = 0;
            itemStatePrimaryTextColor = 0;
            buttonTint = 0;
        }
        if (stateDirtyFlags != 0) {
            // setButtonTintList exists only from API 21 onward; the text colors below are set on
            // every API level.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.radioButton.setButtonTintList(Converters.convertColorToColorStateList(buttonTint));
            }
            this.titleView.setTextColor(itemStatePrimaryTextColor);
            this.subtitleView.setTextColor(itemStateSecondaryTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which the mask in executeBindings includes.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(LiveData<ThemeColors> state) {
        // Stops observing any previous LiveData and observes the new one as field 0; values are
        // observed only once a lifecycle owner is set.
        updateLiveDataRegistration(0, state);
        this.item4 = state;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingComponent) {
        // Field 0 is the only observed field, so every other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLiveData((LiveData) object, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 177 is accepted; a value that is not a LiveData makes the cast throw
        // ClassCastException.
        if (177 != variableId) {
            return false;
        }
        setItem((LiveData) variable);
        return true;
    }
}
