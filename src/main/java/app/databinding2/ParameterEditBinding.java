/*
 * Binds a parameter-editing layout. It themes an input field, a banner and the container from a
 * LiveData of ThemeColors. It also sets the input's hint, enabled state, alpha and maximum length
 * from an Input model and a pending count, and drives the included toolbar binding held in header.
 * setStatus registers the LiveData as local field 0, so each emitted value reaches onFieldChange,
 * sets bit 0x1 and leads to a rebind; setInput and setPendingCount set 0x4 and 0x8. invalidateAll
 * sets 0x10, which every mask in executeBindings includes, and each pass ends by running the
 * header's bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ParameterEditBinding extends OfflineBannerLayoutBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for five binding slots, the same count the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 3 is the included toolbar layout; it becomes the header child binding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_parameter_modal"},
            new int[] {3},
            new int[] {app.res.ResourceIds2.toolbarParameterModal});
        sViewsWithIds = new android.util.SparseIntArray();
        // The action button has an id but no binding expression, so mapBindings finds it by id and
        // places it in slot 4.
        sViewsWithIds.put(res.ViewIds.actionButton, 4);
    }
    public ParameterEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParameterEditBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count is 2: slot 0 for the status LiveData and slot 1 for the header
        // binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[2]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ToggleRowBinding2) bindings[3]
            );
        this.inputField.setTag(null);
        this.bannerView.setTag(null);
        this.container.setTag(null);
        // Marks header as contained in this binding. invalidateAll, hasPendingBindings and
        // setLifecycleOwner below also forward to it.
        setContainedBinding(header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated as well, so a full refresh also reaches the toolbar's views.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs the
        // header's bindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setStatus((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (56 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else if (105 == variableId) {
            setPendingCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(androidx.lifecycle.LiveData<app.state.ThemeColors> Status) {
        // Slot 0 now observes this LiveData in place of any earlier one. LiveData observation in
        // data binding needs a lifecycle owner.
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setInput(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setPendingCount(java.lang.Integer pendingCount) {
        this.mPendingCount = pendingCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> status = this.mStatus;
        app.state.ThemeColors statusGetValue = null;
        int statusGetValueBannerBackgroundColor = 0;
        int statusGetValueBackgroundColor = 0;
        int statusGetValuePrimaryTextColor = 0;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.mInput;
        java.lang.String inputPlaceholder = null;
        boolean inputReadOnly = false;
        java.lang.Integer pendingCount = this.mPendingCount;
        float inputReadOnlyAlpha = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPendingCount = 0;
        boolean inputReadOnlyNot = false;

        // Runs when the status LiveData was set or emitted, or a full refresh ran. A null LiveData
        // or a null current value leaves all three colors at 0.
        if ((dirtyFlags & 0x11L) != 0) {
            if (status != null) {
                // read status.getValue()
                statusGetValue = status.getValue();
            }

            if (statusGetValue != null) {
                statusGetValueBannerBackgroundColor = statusGetValue.getBannerBackgroundColor();
                statusGetValueBackgroundColor = statusGetValue.getBackgroundColor();
                statusGetValuePrimaryTextColor = statusGetValue.getPrimaryTextColor();
            }
        }
        // With a null input, the defaults give an editable field at full alpha and a null hint. A
        // read-only input gets alpha 0.8 and setEnabled(false).
        if ((dirtyFlags & 0x14L) != 0) {
            if(input != null) {
                // read input.getReadOnly()
                inputReadOnly = input.getReadOnly();
                // read input.getPlaceholder()
                inputPlaceholder = input.getPlaceholder();
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(inputReadOnly) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // a read-only input is dimmed and disabled
                inputReadOnlyAlpha = (inputReadOnly) ? 0.8f : 1.0f;
                inputReadOnlyNot = !inputReadOnly;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null count into 0 instead of throwing on unboxing.
            androidxDatabindingViewDataBindingSafeUnboxPendingCount = safeUnbox(pendingCount);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Below API 11 the alpha is not applied; only the enabled state and hint change.
            if(getBuildSdkInt() >= 11) {
                this.inputField.setAlpha(inputReadOnlyAlpha);
            }
            this.inputField.setEnabled(inputReadOnlyNot);
            this.inputField.setHint(inputPlaceholder);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputField, androidx.databinding.adapters.Converters.convertColorToDrawable(statusGetValueBackgroundColor));
            this.inputField.setTextColor(statusGetValuePrimaryTextColor);
            app.util.ViewUtils.applyCursorTheme(this.inputField, statusGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(statusGetValueBannerBackgroundColor));
            app.binding.BindingAdapters.bindBannerTheme(this.bannerView, statusGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(statusGetValueBackgroundColor));
            // The header receives the LiveData object itself, not the value read above.
            this.header.setLiveData(status);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The pending count becomes the input's maximum length, so a null count gives 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.inputField, androidxDatabindingViewDataBindingSafeUnboxPendingCount);
        }

        if ((dirtyFlags & 0x10L) != 0) {
                // Only a full refresh disables the header. No setter here sets 0x10, so partial
                // rebinds leave its enabled state as it is.
                this.header.setEnabled(false);
        }
        // Runs after setLiveData above, so the header binds with the status just passed to it.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                return onInputChanged((ToggleRowBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a whole-value change of the LiveData. It sets 0x1 and returns true, which asks
     * for a rebind; other ids are ignored.
     */
    private boolean onStateChanged(androidx.lifecycle.LiveData<app.state.ThemeColors> State, int fieldId) {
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
    /**
     * Handles the header binding in slot 1 the same way, setting bit 0x2.
     */
    private boolean onInputChanged(ToggleRowBinding2 Input, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's own LiveData bindings share this owner.
        header.setLifecycleOwner(lifecycleOwner);
    }
}
