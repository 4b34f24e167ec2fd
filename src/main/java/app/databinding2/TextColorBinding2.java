/*
 * Binds one text view's color to theme colors held in LiveData. Setting the LiveData, or a change
 * in its value, sets bit 0x1 in a dirty mask guarded by the object's lock and schedules a rebind.
 * executeBindings clears the mask and reapplies the text color whenever bit 0x1 or the
 * full-refresh bit 0x2 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.state.ThemeColors;

public class TextColorBinding2 extends TextStateBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        // Both slots come from tags: slot 0 is the root and slot 1 the text view.
        sparseIntArray = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TextColorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                includedLayouts, sparseIntArray));
    }
    private TextColorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                );
        this.textView.setTag(null);
        // Kept only so its tag can be cleared; the base class exposes just the text view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches mask 0x3, so the first pass reads the colors even before any
                // LiveData is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only 177 is accepted; any other id returns false.
        if (177 == variableId) {
            setViewModel((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveData<ThemeColors> ViewModel) {
        // Re-registering slot 0 swaps the observed LiveData, so changes to a replaced LiveData no
        // longer mark this binding.
        updateLiveDataRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<ThemeColors> data, int fieldId) {
        switch (fieldId) {
            // Returns true so the base class schedules a rebind for the new value.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textColor = 0;
        LiveData<ThemeColors> viewModel = this.mViewModel;
        ThemeColors viewModelValue = null;

        // Example: with no LiveData set, or a LiveData whose value is null, textColor stays 0 and
        // is still applied, so the text color becomes 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getValue()
                    viewModelValue = viewModel.getValue();
                }

                if (viewModelValue != null) {
                    textColor = viewModelValue.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setTextColor(textColor);
        }
    }
}
