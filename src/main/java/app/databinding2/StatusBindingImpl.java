/*
 * Binds a row containing a title and a search field to a theme LiveData: the title takes the
 * primary text colour, and the search field gets the cursor theme. The LiveData is registered as
 * observable slot 0, so both its updates and setDataLiveData set bit 0x1, while invalidateAll sets
 * 0x2. executeBindings takes a snapshot of the bits under the lock, clears them, and re-applies
 * both views whenever either bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class StatusBindingImpl extends ListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The base class has no field for the root LinearLayout, so this binding keeps its own
     * reference in order to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;

    public StatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the title and 2 the search field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[2]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass styles both views even before
                // any LiveData is set.
                mDirtyFlags = 0x2L;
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
        // The theme variable is the only known id; any other id returns false.
        if (177 == variableId) {
            setDataLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataLiveData(androidx.lifecycle.LiveData<app.state.ThemeColors> DataLiveData) {
        // A null LiveData removes the registration, and the next pass then applies colour 0 and a
        // null theme.
        updateLiveDataRegistration(0, DataLiveData);
        this.dataLiveData = DataLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> State, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive as fieldId 0; returning true makes the binding request a
            // rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> dataLiveData = this.dataLiveData;
        int colorPrimary = 0;
        app.state.ThemeColors reportItem = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (dataLiveData != null) {
                    // getValue returns null until the LiveData has a value; the colour then stays
                    // 0 (fully transparent), and applyCursorTheme receives null.
                    reportItem = dataLiveData.getValue();
                }

                if (reportItem != null) {
                    colorPrimary = reportItem.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(colorPrimary);
            app.util.ViewUtils.applyCursorTheme(this.searchField, reportItem);
        }
    }
    // one bit per variable; the highest bit requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
