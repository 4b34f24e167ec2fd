/*
 * Colors a single action button from a LiveData of ThemeColors. The card background color becomes
 * the button's background tint, and the body text color tints its image. setState registers the
 * LiveData and marks bit 1, and invalidateAll sets bit 2. executeBindings clears both bits under
 * the lock and reapplies both colors whenever either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.util.ViewUtils;

public class ImageButtonBinding2 extends ActionBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private final ConstraintLayout rootLayout;
    /**
     * The constructor's call to invalidateAll overwrites this with bit 2.
     */
    private long dirtyFlags = -1L;

    public ImageButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ImageButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, the LiveData set through setState.
        super(bindingComponent, root, 1, (ImageButton) bindings[1]);
        this.actionButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> data = this.stateData;
        ThemeColors value = null;
        int colorBackgroundCard = 0;
        int valueBodyTextColor = 0;

        // Mask 3 covers both a theme change and a full refresh; a null LiveData or null value
        // leaves both colors at 0.
        if ((dirtyFlags & 3L) != 0) {
            if (data != null) {
                value = data.getValue();
            }
            if (value != null) {
                colorBackgroundCard = value.getCardBackgroundColor();
                valueBodyTextColor = value.getBodyTextColor();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices skip the background
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(colorBackgroundCard));
            }
            // The image tint is applied on every API level, unlike the background tint above.
            ViewUtils.tintImageView(this.actionButton, valueBodyTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit, which is enough because mask 3 includes it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDataChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only field id 0 marks the theme bit; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 177 is the only variable accepted; any other id returns false.
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> state) {
        // Registers the new LiveData as local field 0 in place of the previous one, so its value
        // changes reach onDataChanged.
        updateLiveDataRegistration(0, state);
        this.stateData = state;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
}
