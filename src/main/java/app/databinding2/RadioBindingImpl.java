/*
 * Colours a radio option row from an observed LiveData of ThemeColors. The row background colour
 * becomes the background of the divider view, the text colour goes on inputRadioOptionCustom, and
 * on API 21 and later the accent colour tints the inputRadioOption button. setViewModelLiveData
 * and each LiveData emission set dirty bit 0x1, invalidateAll sets 0x2, and both request a rebind.
 * executeBindings reads the current value and applies all three colours when either bit is set,
 * and the constructor ends with invalidateAll so the first pass runs.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RadioBindingImpl extends RadioOptionBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, each of the four views is tagged in the layout, so all four slots are
        // filled from tags, with slot 0 being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, index 0, is reserved for the LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Each view's tag is cleared because each view was found through a tag.
        this.divider.setTag(null);
        this.inputRadioOptionCustom.setTag(null);
        this.inputRadioGroup.setTag(null);
        this.inputRadioOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so this rebinds all three colours.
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
        // 177 is the only id handled; anything else returns false.
        if (177 == variableId) {
            setViewModelLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelLiveData(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> ViewModelLiveData) {
        // Rehooks observer slot 0 to the new LiveData, or unhooks it on null, so later values call
        // onFieldChange. Observation runs only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, ViewModelLiveData);

        this.mViewModelLiveData = ViewModelLiveData;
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
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData<app.state.ThemeColors> ViewModelLiveData, int fieldId) {
        // Only field id 0, a whole-value change, marks the binding dirty; other ids return false.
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
            // Taking and zeroing the bits under the lock keeps changes made during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        int viewModelLiveDataContainerBackground = 0;
        int viewModelLiveDataDescriptionTextColor = 0;
        androidx.lifecycle.LiveData<app.state.ThemeColors> viewModelLiveData = mViewModelLiveData;
        int viewModelLiveDataValueAccentColor = 0;
        app.state.ThemeColors viewModelLiveDataValue = null;

        // A null LiveData or null value leaves all three colours at 0. For example, before the
        // first emission the divider gets a transparent drawable and the text goes transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModelLiveData != null) {
                    viewModelLiveDataValue = viewModelLiveData.getValue();
                }


                if (viewModelLiveDataValue != null) {
                    viewModelLiveDataContainerBackground = viewModelLiveDataValue.getRowBackgroundColor();
                    viewModelLiveDataDescriptionTextColor = viewModelLiveDataValue.getTextColor();
                    viewModelLiveDataValueAccentColor = viewModelLiveDataValue.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelLiveDataContainerBackground));
            this.inputRadioOptionCustom.setTextColor(viewModelLiveDataDescriptionTextColor);
            // setButtonTintList exists from API 21; on older builds the button's tint is left
            // unchanged.
            if(getBuildSdkInt() >= 21) {

                // The single accent colour becomes a ColorStateList, so every button state gets
                // the same tint.
                this.inputRadioOption.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelLiveDataValueAccentColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelLiveData
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
