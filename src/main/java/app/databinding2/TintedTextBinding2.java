/*
 * Binds a status row (root layout, icon, label and badge) to a LiveData of theme colours, and
 * tints all three with the header foreground colour. Unlike plain setters, setStatus registers the
 * LiveData as observed local field 0. Later value changes arrive through onFieldChange and
 * onDataChanged, which set the same dirty bit the setter uses, so the views refresh without
 * setting the LiveData again. executeBindings takes and clears the bits, reads the current value,
 * and applies one colour to the icon tint, the badge tint and the label text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public class TintedTextBinding2 extends StatusBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are located by id; all four come from tagged slots 0 to 3, so mapBindings is
        // asked for 4 slots.
        sViewsWithIds = null;
    }

    /**
     * 0x1 marks a new or changed status value and 0x2 a full invalidation. Starting at -1 keeps
     * every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TintedTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TintedTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding there is one observed local field, the LiveData registered
        // in setStatus.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[3]
        );
        // Clears the layout tags on the four views once they have been mapped.
        this.root.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask used in executeBindings, so it alone reapplies every
            // tint.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (177 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Registers the new LiveData under local field 0 before storing it, so its value changes
        // reach onFieldChange with that id.
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @SuppressWarnings("unchecked")
    private boolean onDataChanged(LiveData<ThemeColors> Data, int fieldId) {
        // Field id 0 is the only one acted on; any other id returns false and sets no bit.
        switch (fieldId) {
            // any change of the observed live data
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true reports the change as relevant to this binding.
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the status LiveData; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a change that arrives mid-pass as a new bit
        // and a new rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> status = mStatus;
        int dataGetValueHeaderForeground = 0;
        ThemeColors data = null;
        ThemeColors dataGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (status != null) {
                    // read status.getValue()
                    dataGetValue = status.getValue();
                }


                data = dataGetValue;

                // With no LiveData, or a LiveData whose value is null, the colour stays 0, so the
                // icon and badge get a colour-0 tint and the label colour-0 text.
                if (data != null) {
                    // read status.getValue().getHeaderForeground()
                    dataGetValueHeaderForeground = data.getHeaderForeground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setImageTintList exists only from API 21, so older devices skip the icon and badge
            // tints but still colour the label.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(dataGetValueHeaderForeground));
                this.badge.setImageTintList(Converters.convertColorToColorStateList(dataGetValueHeaderForeground));
            }
            this.label.setTextColor(dataGetValueHeaderForeground);
        }
    }
}
