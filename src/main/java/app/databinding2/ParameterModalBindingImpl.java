/*
 * Binds a parameter modal from four variables. viewState is observed in slot 0 under bit 0x1 and
 * colors every view; it is also handed to the toolbar. input (0x4) controls the read-only look of
 * subtitleView, while title (0x8) and enabled (0x10) are passed to the toolbar binding. The
 * included toolbar binding sits in slot 1 under bit 0x2, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to it. executeBindings ends by running the toolbar's own pass, so
 * values pushed to it above are applied in the same frame.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.res.Layouts;
import app.state.ThemeColors;

/**
 * Binds the parameter modal layout: an edit text, title and subtitle views, a container and an
 * included toolbar binding, all restyled from one LiveData of ThemeColors.
 */
public class ParameterModalBindingImpl extends InputFieldBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 6 binding slots. setIncludes on index 0 says the container includes
        // toolbar_parameter_modal, and that include's binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_parameter_modal"},
            new int[] {5},
            new int[] {Layouts.toolbar_parameter_modal});
        sViewsWithIds = null;
    }
    private final android.widget.ScrollView mboundView0;

    public ParameterModalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 container, 2 ScrollView, 3 edit text, 5 the included toolbar binding, with 1
        // and 4 holding the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ParameterModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for viewState and 1 for the toolbar binding.
        super(bindingComponent, root, 2
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding2.ToggleRowBinding2) bindings[5]
            );
        this.editText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // The ScrollView is held in this class's own final field; executeBindings only uses it to
        // set a background.
        this.mboundView0 = (android.widget.ScrollView) bindings[2];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        // Registers the toolbar binding as a child of this binding, so its rebind requests go
        // through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit; the toolbar is invalidated too, so both layouts
                // repaint completely.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while the toolbar has work, even if its own bits are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids: 177 viewState, 56 input, 181 title and 68 enabled; any other id returns false.
            if (177 == variableId) {
                setViewState((LiveData<ThemeColors>) variable);
            }
            else if (56 == variableId) {
                setInput((Input) variable);
            }
            else if (181 == variableId) {
                setTitle((String) variable);
            }
            else if (68 == variableId) {
                // setEnabled takes a primitive, so the Boolean is unboxed at this call.
                setEnabled((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewState(LiveData<ThemeColors> ViewState) {
        // Moves observer slot 0 to the new LiveData before the field is stored.
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        // input is not observed; changes inside the object show only after a setter or
        // invalidateAll.
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so its own LiveData observers follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                // Slot 1 carries changes reported by the included toolbar binding.
                return onChangeToolbar((app.databinding2.ToggleRowBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(LiveData<ThemeColors> ViewState, int fieldId) {
        // fieldId 0 marks the whole LiveData value as changed; only then is bit 0x1 set and true
        // returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding2.ToggleRowBinding2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> viewState = mViewState;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = mInput;
        int viewStateBackgroundColor = 0;
        int viewStateCodeEditorBackgroundColor = 0;
        int viewStateCodeEditorHintColor = 0;
        int viewStateTextColor = 0;
        int viewStateToolbarTextColor = 0;
        java.lang.String title = mTitle;
        boolean inputReadOnly = false;
        boolean enabled = mEnabled;
        boolean inputEditable = false;
        float inputReadOnlyFloat80F100 = 0;
        app.state.ThemeColors viewStateValue = null;

        // 0x21 is the viewState bit or a full pass.
        if ((dirtyFlags & 0x21L) != 0) {
            // read viewState.getValue()
            viewStateValue = ((viewState) != null) ? (viewState.getValue()) : (null);


            if((dirtyFlags & 0x21L) != 0) {
                // A null value leaves all five colors at 0, i.e. transparent.
                if(viewStateValue != null) {
                    // read viewState.getValue().getCodeEditorBackgroundColor()
                    viewStateCodeEditorBackgroundColor = viewStateValue.getCodeEditorBackgroundColor();
                    // read viewState.getValue().getBackgroundColor()
                    viewStateBackgroundColor = viewStateValue.getBackgroundColor();
                    // read viewState.getValue().getTextColor()
                    viewStateTextColor = viewStateValue.getTextColor();
                    // read viewState.getValue().getToolbarTextColor()
                    viewStateToolbarTextColor = viewStateValue.getToolbarTextColor();
                    // read viewState.getValue().getCodeEditorHintColor()
                    viewStateCodeEditorHintColor = viewStateValue.getCodeEditorHintColor();
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // A null input counts as not read-only.
                if (input != null) {
                    // read input.getReadOnly()
                    inputReadOnly = input.getReadOnly();
                }


                if((dirtyFlags & 0x24L) != 0) {
                    if(inputReadOnly) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read !inputReadOnly
                inputEditable = !inputReadOnly;


            // read inputReadOnly ? 0.8f : 1.0f
            inputReadOnlyFloat80F100 = (inputReadOnly) ? (0.8f) : (1.0f);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editText, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateBackgroundColor));
            this.editText.setTextColor(viewStateTextColor);
            this.editText.setHintTextColor(viewStateCodeEditorHintColor);
            // The raw ThemeColors value is passed, and it may be null.
            app.util.ViewUtils.applyCursorTheme(this.editText, viewStateValue);
            // titleView uses the code editor background with the toolbar text color; subtitleView
            // uses the hint color on the plain background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateCodeEditorBackgroundColor));
            this.titleView.setTextColor(viewStateToolbarTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateBackgroundColor));
            this.subtitleView.setTextColor(viewStateCodeEditorHintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateBackgroundColor));
            // The toolbar receives the LiveData itself rather than its current value.
            this.toolbar.setLiveData(viewState);
        }
        if ((dirtyFlags & 0x24L) != 0) {



            if (getBuildSdkInt() >= 11) {

                // The read-only styling is applied to subtitleView only: alpha on API 11 and
                // above, and the enabled state always.
                this.subtitleView.setAlpha(inputReadOnlyFloat80F100);
            }
            this.subtitleView.setEnabled(inputEditable);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // 0x30 is the enabled bit or a full pass.
            this.toolbar.setEnabled(enabled);
        }
        // No variable feeds this value; the toolbar is marked selected once per full pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.toolbar.setSelected(true);
        }
        // 0x28 is the title bit or a full pass.
        if ((dirtyFlags & 0x28L) != 0) {

            this.toolbar.setTitle(title);
        }
        // Runs the toolbar's pending bindings after the values above were handed to it, so they
        // render in this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): input
        flag 3 (0x8L): title
        flag 4 (0x10L): enabled
        flag 5 (0x20L): null
        flag 6 (0x40L): inputReadOnly is false
        flag 7 (0x80L): inputReadOnly is true
    flag mapping end*/
}
