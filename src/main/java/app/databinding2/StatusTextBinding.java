/*
 * Concrete binding that sets the two inherited text views to the primary and secondary text
 * colours of the ThemeColors held by an observed LiveData. setViewState registers the LiveData in
 * slot 0, and later value changes reach onFieldChange; both request a rebind. executeBindings
 * takes and clears the flags, reads the current value and applies both colours in one step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Binds a LiveData of ThemeColors to the text colours of the two inherited text views; dirty bit 1
 * tracks that LiveData and bit 2 means a full rebind.
 */
public class StatusTextBinding extends HeaderItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * No id table: the three slots (root at 0, text views at 1 and 2) all come from the layout's
     * binding tags.
     */
    private static final SparseIntArray VIEW_IDS = null;
    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;

    public StatusTextBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        INCLUDES,
                        VIEW_IDS));
    }

    private StatusTextBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        mDirtyFlags = -1L;
        this.primaryText.setTag(null);
        // The root is kept here only to clear its tag; executeBindings does not touch it.
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Sets bit 2 in place of the all-ones initial value, so the first pass reads and applies
        // both colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId
                );
            default:
                return false;
        }
    }

    private boolean onStatusChanged(LiveData<ThemeColors> statusLive, int fieldId) {
        // Field id 0 sets bit 1 and returns true so a rebind follows; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 177 is the only one accepted and is routed to setViewState, so the argument must be a
        // LiveData of ThemeColors or the cast fails.
        if (177 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(LiveData<ThemeColors> ViewState) {
        // Registering first means the old LiveData stops reporting here; passing null removes
        // observation, and the next pass sets both colours to 0.
        updateLiveDataRegistration(0, (LiveData<?>) ViewState);
        this.viewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusGetValue1TextColor = 0;
        androidx.lifecycle.LiveData<ThemeColors> ViewState = this.viewState;
        ThemeColors statusGetValue1 = null;
        int statusGetValue1SecondaryTextColor = 0;

        // Runs on bit 1 or 2; a null LiveData or a null current value leaves both colours at 0.
        if ((dirtyFlags & 0x3L) != 0L) {

                if (ViewState != null) {
                    // read status.getValue()
                    statusGetValue1 = ViewState.getValue();
                }

            if (statusGetValue1 != null) {
                // read status.getValue().getTextColor()
                statusGetValue1TextColor = statusGetValue1.getTextColor();
                // read status.getValue().getSecondaryTextColor()
                statusGetValue1SecondaryTextColor = statusGetValue1.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Example: a value with text colour 0xFF000000 and secondary colour 0xFF757575 sets
            // those two colours on the primary and secondary views; colour 0 makes the text fully
            // transparent.
            this.primaryText.setTextColor(statusGetValue1TextColor);
            this.secondaryText.setTextColor(statusGetValue1SecondaryTextColor);
        }
    }
}
