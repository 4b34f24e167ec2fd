package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.res.ResourceIds2;
import app.state.ThemeColors;

/**
 * Binds the progress screen: a progress bar tinted with the brand color plus two included layouts
 * that share the state LiveData.
 */
public class ProgressScreenBinding extends ProgressListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 is the bindings array size; slot 0 holds the includes, placed at slots 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"include_fentelin_header","include_error_state"}
            , new int[] {2,3}
            , new int[] {ResourceIds2.includeFentelinHeader,ResourceIds2.includeErrorState});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    /**
     * Binds the views of an inflated layout.
     *
     * @param bindingComponent the {@link DataBindingComponent} that supplies the binding adapters
     * @param view The root view of the inflated data binding layout.
     */
    public ProgressScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }
    private ProgressScreenBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 3 observed fields: state and the two included bindings, matching onFieldChange ids 0 to
        // 2.
        super(bindingComponent, root, 3
                , (AbstractGuidedBinding) bindings[3]
                , (ActionBindingBase) bindings[2]
                , (ProgressBar) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included bindings as children so they rebind together with this one.
        setContainedBinding(this.statusPanel);
        setContainedBinding(this.errorPanel);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Determines if there are any pending variable updates to be processed in the UI bindings.
     * @return true if the UI bindings have pending variable updates, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either included binding also counts as pending for this layout.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorPanel.hasPendingBindings()) {
            return true;
        }
        if (statusPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Marks all bindings, including the included ones, as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Included bindings are invalidated too, since their data comes from this layout.
        errorPanel.invalidateAll();
        statusPanel.invalidateAll();
        requestRebind();
    }
    /**
     * Notifies the framework that the view has been re-assigned to a different lifecycle owner.
     * This means subsequent calls to {@link #requestRebind()} will be synchronized with the
     * corresponding owner's lifecycle.
     *
     * @param owner The lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Children must share the owner, or their LiveData would not be observed with the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        errorPanel.setLifecycleOwner(owner);
        statusPanel.setLifecycleOwner(owner);
    }
    /**
     * Handles a change on a {@link Bindable} variable.
     *
     * @param localFieldId The data binding variable index.
     * @param variable The observable variable instance that has changed.
     * @param bindingId The data binding variable identifier of the changed variable.
     * @return true if this change should be propagated to the entire layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScreenState((LiveData<ThemeColors>) variable, bindingId);
            case 1 :
                return onChangeErrorBinding((ActionBindingBase) variable, bindingId);
            case 2 :
                return onChangeHeaderBinding((AbstractGuidedBinding) variable, bindingId);
        }
        return false;
    }
    private boolean onChangeScreenState(LiveData<ThemeColors> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBinding(ActionBindingBase ErrorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(AbstractGuidedBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the variable value
     * @param variableId variable id, BR.aVariable
     * @param variable variable value
     * @return true if the variable is set, false if id was not validated.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> State) {
        updateLiveDataRegistration(0, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> state = this.state;
        int stateBrandColor = 0;
        ThemeColors stateValue = null;

        // 0x9 is state changed (0x1) or invalidate all (0x8); the included-binding flags 0x2 and
        // 0x4 never rebind anything here.
        if ((dirtyFlags & 0x9L) != 0) {

                if (state != null) {
                    // read state.getValue()
                    stateValue = state.getValue();
                }

                if (stateValue != null) {
                    // read state.Value.getBrandColor()
                    stateBrandColor = stateValue.getBrandColor();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same LiveData object is handed down, so the children observe it themselves.
            this.statusPanel.setLiveData(state);
            this.errorPanel.setState(state);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(stateBrandColor));
            }
        }
        // Runs children after this layout's values are pushed to them.
        executeBindingsOn(errorPanel);
        executeBindingsOn(statusPanel);
    }
}
