/*
 * Binds a checkbox row from two variables, ThemeColors state and Boolean checked. Each setter
 * stores its value, sets its own dirty bit, notifies its property id and requests a rebind, and
 * setVariable routes those same ids to the setters. executeBindings takes and clears the flags
 * under a lock, then updates only the parts whose bit or the full-refresh bit is set: colours for
 * the state, the enabled flag for checked.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds a checkbox row: colors come from the state, and the box is disabled once it is checked.
 */
public class CheckboxBinding extends CheckItemBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CheckboxBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots, 0 the root ConstraintLayout, 1 the checkbox and 2 the title, which the
        // private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Binding tags are cleared from the three views, and setRootTag then records this binding
        // on the root before the first full refresh is scheduled.
        this.titleView.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh bit 0x4 is included in both masks, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including the full-refresh bit left by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must equal those passed to notifyPropertyChanged in setState and setChecked;
        // any other id returns false and nothing is stored.
        if (177 == variableId) {
            setState((ThemeColors) variable);
        }
        else if (88 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable ThemeColors State) {
        this.state = State;
        synchronized(this) {
            // Bit 0x1 marks the state dirty under the lock, so a rebind racing with this setter
            // does not lose the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step; a setter called during binding sets a
        // fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors state = this.state;
        java.lang.Boolean checked = this.checked;

        // 0x5 is the state bit 0x1 plus the full-refresh bit 0x4, so the colours are recomputed
        // after either.
        long dirtyFlagsPart1 = dirtyFlags & 0x5L;
        int statePrimaryTextColor = 0;
        int stateFillColor = 0;
        if (dirtyFlagsPart1 != 0) {
                // With a null state the label and box colors become 0.
                if (state != null) {
                    statePrimaryTextColor = state.getPrimaryTextColor();
                    stateFillColor = state.getAccentColor();
                }
        }

        // 0x6 is the checked bit 0x2 plus 0x4. safeUnbox turns null into false, so a null checked
        // leaves the box enabled, and checked true disables it.
        if ((dirtyFlags & 0x6L) != 0) {
            // read !checked
            boolean checkedEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(checked);

            this.checkBox.setEnabled(checkedEnabled);
        }
        // Both texts take the primary text colour, and the accent colour becomes the button tint;
        // a null state applies 0 to both.
        if (dirtyFlagsPart1 != 0) {
            this.titleView.setTextColor(statePrimaryTextColor);
            this.checkBox.setTextColor(statePrimaryTextColor);
            // Button tint lists exist only from API 21.
            if(getBuildSdkInt() >= 21) {

                    // The accent colour is wrapped in a single-colour ColorStateList, so the tint
                    // is the same in every state of the box.
                    this.checkBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stateFillColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
}
