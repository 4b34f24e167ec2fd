/*
 * Shows or hides a check box from a single boolean. setChecked stores the flag and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings applies the visibility whenever either bit is
 * pending. Nothing is observed, so onFieldChange always returns false and only explicit calls
 * cause a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.ViewAdapters;
import res.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public class CheckBoxBinding3 extends CheckableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The label has no binding expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(ViewIds.checkBoxLabel, 2);
    }

    private long mDirtyFlags = -1L;

    public CheckBoxBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckBoxBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable input is registered.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation, which is the only other bit the 0x3 mask accepts.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 84 is accepted, and it routes to setChecked. Every other id returns
        // false.
        if (84 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void setChecked(boolean selected) {
        // The stored flag drives the check box's visibility in executeBindings, not its checked
        // state.
        this.mChecked = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.mChecked;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero. So the
        // stored flag is applied even if setChecked was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapters.setVisible(this.checkBox, selected);
        }
    }
}
