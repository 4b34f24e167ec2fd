/*
 * Wires the status row's colours to one LiveData. The accent colour goes to titleText, the
 * secondary text colour to subtitleText, and the text colour to actionText and footerText. The
 * background colour goes to the container as a ColorDrawable, and the icon tint goes through
 * util.ViewAdapters.setTint. setStateData registers the LiveData in observer slot 0 and sets dirty
 * bit 0x1, emissions set the same bit through onFieldChange, and invalidateAll sets 0x2.
 * executeBindings applies all six values whenever either bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one LiveData of ThemeColors to the colours of a status row; the LiveData is observed so any
 * new value triggers a rebind.
 */
public class StatusTextBindingImpl extends ScreenBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression, so it is found by id and lands in slot 6.
        sViewsWithIds.put(app.res.ViewIds.statusDivider, 6);
    }

    public StatusTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout in 0, the tagged views in 1 to 5, and the divider in
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StatusTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, index 0, is reserved for the LiveData.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Six tags are cleared; the divider is skipped because it was mapped by id, not by tag.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask below, so all six colour settings are reapplied.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 177 is handled; any other id returns false.
        if (177 == variableId) {
            setStateData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> StateData) {
        // Moves observer slot 0 onto the new LiveData and drops any previous one, so only the
        // latest source triggers rebinds. On null, no source is observed.
        updateLiveDataRegistration(0, StateData);

        this.stateData = StateData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData<app.state.ThemeColors> Data, int fieldId) {
        // Field id 0 is a whole-value change; other ids are not counted as changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps changes that arrive during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        int statusBackgroundColor = 0;
        int statusColor = 0;
        int statusSecondaryTextColor = 0;
        int statusIconTint = 0;
        androidx.lifecycle.LiveData<app.state.ThemeColors> stateData = this.stateData;
        int statusTextColor = 0;
        app.state.ThemeColors statusValue = null;

        // With no LiveData or no value yet, all five colours stay 0, giving transparent text, a
        // transparent background and a tint of 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (stateData != null) {
                    statusValue = stateData.getValue();
                }


                if (statusValue != null) {
                    statusBackgroundColor = statusValue.getBackgroundColor();
                    statusSecondaryTextColor = statusValue.getSecondaryTextColor();
                    statusIconTint = statusValue.getIconTintColor();
                    statusTextColor = statusValue.getTextColor();
                    statusColor = statusValue.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(statusColor);
            this.subtitleText.setTextColor(statusSecondaryTextColor);
            this.actionText.setTextColor(statusTextColor);
            this.footerText.setTextColor(statusTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(statusBackgroundColor));
            // The tint goes through the app's own adapter rather than a framework setter.
            util.ViewAdapters.setTint(this.icon, statusIconTint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateData
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
