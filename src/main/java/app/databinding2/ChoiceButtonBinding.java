/*
 * Styles one MaterialButton for a single checkable choice. Its label and enabled state come from
 * the CheckableChoiceItem, and its tint, stroke and text colors come from the ThemeColors
 * LiveData, picked by whether the item is checked. Setters and the LiveData callback set bits in
 * mDirtyFlags (0x1 status, 0x2 selected option, 0x4 full invalidation), and executeBindings takes
 * and clears them. Inside executeBindings the checked state adds derived bits that choose which
 * theme colors to read, and those colors are then written to the button.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice;

import choices.InlineChoiceItem;
import app.state.ThemeColors;

public class ChoiceButtonBinding extends ButtonBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Begins with all bits set; the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ChoiceButtonBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the button at the layout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChoiceButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 177 takes the status LiveData and id 166 the selected option; any other id returns
        // false.
        if (177 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else if (166 == variableId) {
            setSelectedOption((InlineChoiceItem.CheckableChoiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(LiveData<ThemeColors> Status) {
        // Observes the new LiveData as local field 0, so its value changes call onFieldChange.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSelectedOption(InlineChoiceItem.CheckableChoiceItem SelectedOption) {
        // The option is not observed, so later changes inside the same item object show only when
        // this setter or invalidateAll runs again.
        this.selectedOption = SelectedOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the LiveData value change; it dirties bit 0x1 and returns true to request a
     * rebind.
     */
    private boolean onItemChanged(LiveData<ThemeColors> Status, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock, so updates made during this pass schedule another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> status = this.status;
        InlineChoiceItem.CheckableChoiceItem selectedOption = this.selectedOption;
        long bindingDirtyFlags = dirtyFlags & 0x7L;
        ThemeColors statusValue = null;
        int buttonTint = 0;
        boolean selectedOptionIsChecked;
        boolean enabled;
        String choiceLabel;

        // A null selected option counts as unchecked and enabled, with no label.
        if (bindingDirtyFlags != 0) {
            if (selectedOption != null) {
                selectedOptionIsChecked = selectedOption.isChecked();
            } else {
                selectedOptionIsChecked = false;
            }
            // bindingDirtyFlags is non-zero here, so the checked state always adds its three
            // derived bits, and any dirty bit leads to a color read below.
            if (bindingDirtyFlags != 0) {
                // checked: 0x10, 0x40, 0x100; unchecked: 0x8, 0x20, 0x80
                dirtyFlags |= selectedOptionIsChecked ? 0x150L : 0xa8L;
            }
            // Label and enabled state depend only on the option, so a status-only change (0x1)
            // leaves them alone.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean selectedOptionDisabled;
                Choice choice;
                if (selectedOption != null) {
                    selectedOptionDisabled = selectedOption.isDisabled();
                    choice = selectedOption.getChoice();
                } else {
                    choice = null;
                    selectedOptionDisabled = false;
                }
                enabled = !selectedOptionDisabled;
                choiceLabel = choice != null ? choice.getLabel() : null;
            } else {
                choiceLabel = null;
                enabled = false;
            }
        } else {
            choiceLabel = null;
            enabled = false;
            selectedOptionIsChecked = false;
        }
        int buttonTextColor;
        int buttonStrokeColor;
        int statusValueBackgroundColor;
        int statusValueTextColor;
        int statusValueSelectedColor;
        // 0x1f8 covers every derived bit. Each color getter runs only for the bits the checked
        // state chose, and the rest stay 0; a null LiveData or a null value gives 0 for every
        // color.
        if ((0x1f8L & dirtyFlags) != 0) {
            if (status != null) {
                // read status.getValue()
                statusValue = status.getValue();
            }
            buttonTextColor = (0x100L & dirtyFlags) != 0 && statusValue != null ? statusValue.getSelectedTextColor() : 0;
            buttonStrokeColor = (0x20L & dirtyFlags) != 0 && statusValue != null ? statusValue.getStrokeColor() : 0;
            statusValueBackgroundColor = (dirtyFlags & 0x8L) != 0 && statusValue != null ? statusValue.getBackgroundColor() : 0;
            statusValueTextColor = (dirtyFlags & 0x80L) != 0 && statusValue != null ? statusValue.getTextColor() : 0;
            if ((dirtyFlags & 0x50L) != 0 && statusValue != null) {
                statusValueSelectedColor = statusValue.getSelectedColor();
            } else {
                statusValueSelectedColor = 0;
            }
        } else {
            buttonTextColor = 0;
            statusValueSelectedColor = 0;
            buttonStrokeColor = 0;
            statusValueBackgroundColor = 0;
            statusValueTextColor = 0;
        }
        // Example, checked with dirty 0x2: bits 0x150 are added, so the selected text color and
        // the selected color are read; tint and stroke both take the selected color, and text
        // keeps the selected text color. Unchecked adds 0xa8 and reads the background, stroke and
        // text colors; tint takes the background color, while stroke and text keep what was read.
        long colorDirtyFlags = dirtyFlags & 0x7L;
        if (colorDirtyFlags != 0) {
            buttonTint = selectedOptionIsChecked ? statusValueSelectedColor : statusValueBackgroundColor;
            if (selectedOptionIsChecked) {
                buttonStrokeColor = statusValueSelectedColor;
            }
            if (!selectedOptionIsChecked) {
                buttonTextColor = statusValueTextColor;
            }
        } else {
            buttonTextColor = 0;
            buttonStrokeColor = 0;
        }
        if (colorDirtyFlags != 0) {
            // setBackgroundTintList exists only from API 21, so older builds keep their existing
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(buttonTint));
            }
            this.button.setTextColor(buttonTextColor);
            this.button.setStrokeColor(Converters.convertColorToColorStateList(buttonStrokeColor));
        }
        // Runs only for bits 0x2 and 0x4, so label and enabled state are rewritten only when the
        // option changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.button, choiceLabel);
        }
    }
}
