package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.EditText;

import app.binding.BindingAdapters;
import app.res.ResourceIds2;
import app.state.ThemeColors;
import app.util.ViewUtils;

/**
 * Binds an edit screen to the state LiveData, with an included toolbar layout at slot 4.
 */
public class ComposeScreenBinding extends EditFormBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots; the include sits at index 4 under root slot 0.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {4}
            , new int[] {ResourceIds2.toolbarSimple});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    /**
     * Binds the views of an inflated layout.
     *
     * @param bindingComponent the {@link DataBindingComponent} that supplies the binding adapters
     * @param view The root view of the inflated data binding layout.
     */
    public ComposeScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
                sIncludes, sViewsWithIds));
    }
    private ComposeScreenBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 2 observed fields: the state and the included toolbar binding.
        super(bindingComponent, root, 2
                , (EditText) bindings[2]
                , (BannerMessageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (FloatingActionButton) bindings[3]
                , (ThemedToolbarBinding) bindings[4]
                );
        this.inputField.setTag(null);
        this.bannerMessage.setTag(null);
        this.container.setTag(null);
        this.fab.setTag(null);
        // Makes the included toolbar a child so it rebinds with this layout.
        setContainedBinding(this.emptyView);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Marks all bindings, including the included one, as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is invalidate all; 0x1 is state and 0x2 the included binding.
                mDirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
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
        super.setLifecycleOwner(owner);
        emptyView.setLifecycleOwner(owner);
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
                return onChangeToolbarBinding((ThemedToolbarBinding) variable, bindingId);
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
    private boolean onChangeToolbarBinding(ThemedToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        int stateBackgroundColor = 0;
        int stateTextColor = 0;
        int stateBrandColor = 0;
        ThemeColors stateValue = null;

        // 0x5 is state changed or invalidate all; a change flagged only by 0x2 runs just the child
        // binding.
        if ((dirtyFlags & 0x5L) != 0) {

                if (state != null) {
                    // read state.getValue()
                    stateValue = state.getValue();
                }

                if (stateValue != null) {
                    // read state.Value.getBackgroundColor()
                    stateBackgroundColor = stateValue.getBackgroundColor();
                    // read state.Value.getTextColor()
                    stateTextColor = stateValue.getTextColor();
                    // read state.Value.getBrandColor()
                    stateBrandColor = stateValue.getBrandColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The input field and the container share the background color.
            ViewBindingAdapter.setBackground(this.inputField, Converters.convertColorToDrawable(stateBackgroundColor));
            this.inputField.setTextColor(stateTextColor);
            ViewUtils.applyCursorTheme(this.inputField, stateValue);
            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(stateBrandColor));
            BindingAdapters.bindBannerTheme(this.bannerMessage, stateValue);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(stateBackgroundColor));
            BindingAdapters.bindFabTheme(this.fab, stateValue);
            // The same LiveData is passed to the included layout so it follows the same theme.
            this.emptyView.setDataLiveData(state);
        }
        executeBindingsOn(emptyView);
    }
}
