/*
 * Colors a toolbar header from a LiveData of ThemeColors: the button text and stroke, the title
 * text and the root background. The constructor maps six views, passes five to the superclass and
 * keeps the root itself. setData registers the LiveData in observable slot 0 and marks bit 0, and
 * later value changes set the same bit through onFieldChange. executeBindings applies the colors
 * when bit 0 or the rebind bit is set. It marks the title as an accessibility heading only on a
 * full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class ThemedToolbarBindingImpl extends ToolbarContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table assigns slots 3, 4 and 5. Slots 0 to 2 come from binding tags on the root,
        // title and button, matching the casts in the constructor.
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.contentLayout, 4);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.prelogin_indicator, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout container4;

    // bit 0: data, bit 2: rebind everything
    private long mDirtyFlags = -1L;
    public ThemedToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ThemedToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zennetec.nowviews.ThemedToolbar) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
        );
        this.button.setTag(null);
        this.container4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (72 == variableId) {
            // The cast unboxes the Object, so a null or non-Boolean value for this id throws.
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(LiveData<ThemeColors> Data) {
        // Registration comes first, so the binding stops observing any previous LiveData before
        // the field is replaced; null unregisters.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    public void setEnabled(boolean Enabled) {
        this.loading = Enabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(LiveData<ThemeColors> Data, int fieldId) {
        switch (fieldId) {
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
        LiveData<ThemeColors> data = this.data;

        int dataScreenHeaderTextColor2 = 0;
        int dataScreenHeaderBackgroundColor = 0;
        ThemeColors dataVal = null;

        // 0x5 is bit 0 (data) or bit 2 (rebind). With no LiveData or no value, both colors stay 0
        // and are still written to the views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    dataVal = data.getValue();
                }


                if (dataVal != null) {
                    dataScreenHeaderTextColor2 = dataVal.getScreenHeaderTextColor();
                    dataScreenHeaderBackgroundColor = dataVal.getScreenHeaderBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.button.setTextColor(dataScreenHeaderTextColor2);
            // The same text color feeds the button text, its stroke and the title, so one
            // ThemeColors field drives all three.
            this.button.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataScreenHeaderTextColor2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container4, androidx.databinding.adapters.Converters.convertColorToDrawable(dataScreenHeaderBackgroundColor));
            this.title.setTextColor(dataScreenHeaderTextColor2);
        }
        // Only bit 2 reaches this, so a data change (0x1) never repeats the heading call. It runs
        // after construction and after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewUtils.setAccessibilityHeader(this.title, true);
        }
    }
}
