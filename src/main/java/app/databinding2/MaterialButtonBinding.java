/*
 * Drives the colours, label, icon and enabled state of a single MaterialButton. setLiveItem and
 * setButtonState store their value, mark a dirty bit and request a rebind. The LiveData is also
 * observed in slot 0, so a new theme value reaches onFieldChange and marks the same bit.
 * executeBindings snapshots and clears the bits, then picks either the selected or the unselected
 * colour set from the checked state. It reapplies the label, icon and enabled state only when the
 * button state or a full rebind is dirty.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice;

import choices.InlineChoiceItem;
import app.res.R;
import app.state.ThemeColors;

/**
 * Binds one MaterialButton to an ThemeColors LiveData and a ButtonStyle; colours come from the item,
 * and the label, icon and enabled state come from the button state.
 */
public class MaterialButtonBinding extends ButtonStateBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    // Bit 0: liveItem, bit 1: buttonState, bit 2: full rebind.
    private long mDirtyFlags = -1L;

    public MaterialButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped, and the button is taken from bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private MaterialButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the theme LiveData.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[0]
        );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object change (field id 0) marks bit 0x1; other ids return false and schedule
     * nothing.
     */
    private boolean onValueChanged(LiveData<ThemeColors> liveItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together means bits set by setters during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<ThemeColors> liveItem = this.mLiveItem;
        InlineChoiceItem.ButtonStyle buttonState = this.mButtonState;
        int backgroundColor = 0;
        boolean selected;
        Drawable buttonIcon;
        String buttonLabel;
        boolean buttonEnabled;
        if ((dirtyFlags & 0x7L) != 0L) {
            // A null button state counts as unchecked.
            if (buttonState != null) {
                selected = buttonState.isChecked();
            } else {
                selected = false;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= selected ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                // Selection turns on the bits for only the colours it needs. Selected sets 0x540
                // (0x40, 0x100, 0x400) and unselected sets 0x2a0 (0x20, 0x80, 0x200), so the
                // colour block fetches just those.
                dirtyFlags |= selected ? 0x540L : 0x2a0L;
            }
            long stateFlags = dirtyFlags & 0x6L;
            // The icon, and below it the label and enabled state, are computed only when bit 0x2
            // or 0x4 is dirty. A theme-only change leaves them null and they are not applied.
            buttonIcon = stateFlags != 0L
                    ? selected ? AppCompatResources.getDrawable(this.button.getContext(), R.drawable.ic_choice_selected)
                    : AppCompatResources.getDrawable(this.button.getContext(), R.drawable.ic_choice_unselected) : null;
            if (stateFlags != 0L) {
                Choice choice;
                boolean disabled;
                if (buttonState != null) {
                    choice = buttonState.getChoice();
                    disabled = buttonState.isDisabled();
                } else {
                    disabled = false;
                    choice = null;
                }
                buttonLabel = choice != null ? choice.getLabel() : null;
                // A null state or choice gives a null label and an enabled button.
                buttonEnabled = !disabled;
            } else {
                buttonEnabled = false;
                buttonLabel = null;
            }
        } else {
            buttonEnabled = false;
            selected = false;
            buttonIcon = null;
            buttonLabel = null;
        }
        int textColor;
        int defaultStrokeColor;
        int defaultBackgroundColor;
        int defaultTextColor;
        int strokeColor;
        // Any of the bits added above reaches the theme; a missing LiveData or value leaves every
        // colour at 0.
        if ((dirtyFlags & 0x7e0L) != 0L) {
            ThemeColors item;
            if (liveItem != null) {
                item = liveItem.getValue();
            } else {
                item = null;
            }
            // When selected, the text uses getSelectedTextColor and, through 0x40 or 0x400, the
            // stroke uses getSelectedButtonColor. When unselected, the stroke, background and
            // primary text colours are read instead.
            if ((0x100L & dirtyFlags) != 0L && item != null) {
                textColor = item.getSelectedTextColor();
            } else {
                textColor = 0;
            }
            defaultStrokeColor = (dirtyFlags & 0x200L) != 0L && item != null ? item.getButtonStrokeColor() : 0;
            defaultBackgroundColor = (dirtyFlags & 0x20L) != 0L && item != null ? item.getButtonBackgroundColor() : 0;
            defaultTextColor = (dirtyFlags & 0x80L) != 0L && item != null ? item.getPrimaryTextColor() : 0;
            if ((dirtyFlags & 0x440L) != 0L && item != null) {
                strokeColor = item.getSelectedButtonColor();
            } else {
                strokeColor = 0;
            }
        } else {
            strokeColor = 0;
            textColor = 0;
            defaultStrokeColor = 0;
            defaultBackgroundColor = 0;
            defaultTextColor = 0;
        }
        long colorFlags = 0x7L & dirtyFlags;
        if (colorFlags != 0L) {
            // A selected button fills its background with the selected button colour, so
            // background and stroke match. For example, checked true gives background = stroke =
            // getSelectedButtonColor() and text = getSelectedTextColor().
            backgroundColor = selected ? strokeColor : defaultBackgroundColor;
            if (!selected) {
                textColor = defaultTextColor;
            }
            if (!selected) {
                strokeColor = defaultStrokeColor;
            }
        } else {
            strokeColor = 0;
            textColor = 0;
        }
        if (colorFlags != 0L) {
            // The background tint is set only on API 21 and up. The icon tint follows the text
            // colour in both states.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
            this.button.setTextColor(textColor);
            this.button.setIconTint(Converters.convertColorToColorStateList(textColor));
            this.button.setStrokeColor(Converters.convertColorToColorStateList(strokeColor));
        }
        // Enabled state, label and icon follow only the button state, so a theme change alone
        // leaves them as they were.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.button.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.button, buttonLabel);
            this.button.setIcon(buttonIcon);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigned instead of ORed; bit 0x4 alone reaches every step, and it reaches the
            // colour step through the bits that selection adds.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setButtonState(InlineChoiceItem.ButtonStyle buttonState) {
        this.mButtonState = buttonState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setLiveItem(LiveData<ThemeColors> liveItem) {
        // Registering slot 0 before storing the field moves the observer to the new LiveData, so a
        // value change from it comes back through onFieldChange.
        updateLiveDataRegistration(0, liveItem);
        this.mLiveItem = liveItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onValueChanged((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 177 and 114 route to the two setters; anything else returns false.
        if (177 == variableId) {
            setLiveItem((LiveData) variable);
        } else {
            if (114 != variableId) {
                return false;
            }
            setButtonState((InlineChoiceItem.ButtonStyle) variable);
        }
        return true;
    }
}
