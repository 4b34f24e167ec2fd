/*
 * Paints header colours from an observed LiveData of ThemeColors: the header text colour goes onto
 * both text views and the header background colour onto the root ConstraintLayout. setData and
 * each LiveData emission set dirty bit 0x1, invalidateAll sets 0x2, and every path ends in a
 * rebind request. executeBindings later takes the bits under the lock and redraws when either bit
 * is set. The constructor calls invalidateAll last, so the first frame is bound once the views are
 * stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Header binding: a LiveData of ThemeColors drives the header text and background colours.
 */
public class BadgeBindingImpl2 extends GuidelineTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are mapped by id. mapBindings puts the icon in
        // slot 3 and the guideline in slot 4 of the bindings array.
        sViewsWithIds.put(app.res.ViewIds.badgeIcon, 3);
        sViewsWithIds.put(app.res.ViewIds.badgeGuideline, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BadgeBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a five-slot array. Slot 0 is the root layout and
        // slots 1 and 2 are the tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BadgeBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, used at index 0 for the LiveData. The view arguments
        // follow the superclass constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // The tagged views drop their binding tags once they are stored; the icon and guideline
        // were found by id and have none.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing still rebinds everything, since 0x2 alone passes
                // the 0x3 mask in executeBindings.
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
        if (177 == variableId) {
            setData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> Data) {
        // Moves the observer in slot 0 from any earlier LiveData to this one, so later values
        // reach onFieldChange. LiveData is observed only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, Data);

        this.data = Data;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from the constructor.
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
        // Field id 0 marks a change of the whole value; any other id is ignored and reports no
        // change.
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
            // Copying and clearing under the lock means a change that arrives mid-bind sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataHeaderBackgroundColor = 0;
        int dataHeaderTextColor = 0;
        androidx.lifecycle.LiveData<app.state.ThemeColors> data = this.data;
        app.state.ThemeColors dataValue = null;

        // With no LiveData or a null value both colours stay 0, so the text becomes transparent
        // and the background a transparent ColorDrawable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    dataValue = data.getValue();
                }


                if (dataValue != null) {
                    dataHeaderBackgroundColor = dataValue.getHeaderBackgroundColor();
                    dataHeaderTextColor = dataValue.getHeaderTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setTextColor(dataHeaderTextColor);
            this.subtitleView.setTextColor(dataHeaderTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dataHeaderBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
