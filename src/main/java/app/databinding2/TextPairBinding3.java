/*
 * Colors a title and subtitle pair from a theme-color LiveData, and shows or hides the title from
 * a Boolean LiveData held by an impersonation view model. The state LiveData uses observer slot 0
 * and the model's getImpersonationState LiveData uses slot 1. The dirty bits are 0x1 state, 0x2
 * impersonation value, 0x4 model replaced and 0x8 full invalidate. executeBindings takes and
 * clears the flags, recomputes colors when 0x9 is hit and visibility when 0xe is hit, and applies
 * only those groups. The model is a plain variable whose LiveData is registered afresh on each
 * visibility pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextPairBinding3 extends TitleBinding7  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TextPairBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 the title and 2 the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private TextPairBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields for the two observer slots.
        super(bindingComponent, root, 2
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone meets both masks 0x9 and 0xe, so the first pass sets both colors and
                // visibility.
                mDirtyFlags = 0x8L;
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
        // Id 177 sets the state and 191 the header model; any other id is left unset and returns
        // false.
        if (177 == variableId) {
            setState((androidx.lifecycle.LiveData<app.state.ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setHeaderModel((app.impersonation4.ImpersonationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.lifecycle.LiveData<app.state.ThemeColors> State) {
        // The slot 0 observer moves to the new LiveData before the field is replaced.
        updateLiveDataRegistration(0, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setHeaderModel(@Nullable app.impersonation4.ImpersonationViewModel HeaderModel) {
        // No registration here; executeBindings reads the model's LiveData and registers it in
        // slot 1 once it sees bit 0x4.
        this.headerModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.LiveData<app.state.ThemeColors>) object, fieldId);
            case 1 :
                // Slot 1 is the impersonation state LiveData from the header model; its handler is
                // named onEnabledChanged.
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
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
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks a change; other ids return false and cause no rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.state.ThemeColors> state = this.state;
        int stateBackgroundColor = 0;
        app.state.ThemeColors stateValueAutoUnbox = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> headerModelImpersonationState = null;
        app.impersonation4.ImpersonationViewModel headerModel = this.headerModel;
        boolean headerModelEnabledAutoUnbox = false;
        int stateForegroundColor = 0;
        int headerModelEnabledViewVisibility = 0;

        // Mask 0x9 means the state changed or a full invalidate. A null LiveData or value leaves
        // both colors at 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (state != null) {
                    // read state.getValue()
                    stateValueAutoUnbox = state.getValue();
                }


                if (stateValueAutoUnbox != null) {
                    // read stateValueAutoUnbox.getBackgroundColor()
                    stateBackgroundColor = stateValueAutoUnbox.getBackgroundColor();
                    // read stateValueAutoUnbox.getForegroundColor()
                    stateForegroundColor = stateValueAutoUnbox.getForegroundColor();
                }
        }
        // Mask 0xe means the impersonation value changed, the model was replaced or a full
        // invalidate. For example, setHeaderModel gives 0x4, which passes 0xe but not 0x9, so only
        // the title's visibility is recomputed.
        if ((dirtyFlags & 0xeL) != 0) {



                if (headerModel != null) {
                    // read headerModel.getEnabled()
                    headerModelImpersonationState = headerModel.getImpersonationState();
                }
                // Registered on each pass so slot 1 follows whichever LiveData the current model
                // returns; with a null model nothing is read and the flag stays false.
                updateLiveDataRegistration(1, headerModelImpersonationState);


                // safeUnbox turns a null Boolean into false, so a missing value hides the title.
                if (headerModelImpersonationState != null) {
                    // read headerModel.getEnabled().getValue()
                    headerModelEnabledAutoUnbox = ViewDataBinding.safeUnbox(headerModelImpersonationState.getValue());
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(headerModelEnabledAutoUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read headerModel.getEnabled().getValue() ? View.VISIBLE : View.GONE
                headerModelEnabledViewVisibility = ((headerModelEnabledAutoUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The root and both text views share the background color, and both texts use the
        // foreground color.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(stateBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleView, androidx.databinding.adapters.Converters.convertColorToDrawable(stateBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(stateBackgroundColor));
            this.subtitleView.setTextColor(stateForegroundColor);
            this.titleView.setTextColor(stateForegroundColor);
        }
        // Only the title's visibility changes: true gives VISIBLE, and false or a missing value
        // gives GONE. The subtitle is never hidden here.
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleView.setVisibility(headerModelEnabledViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
