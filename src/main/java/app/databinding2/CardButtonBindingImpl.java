/*
 * Binds a card layout holding an image button to an observed LiveData of ThemeColors. The button's
 * background comes from the background color and its tint from the text color. setState registers
 * the LiveData in observer slot 0 and sets dirty bit 0x1, a later value change sets the same bit
 * through onFieldChange, and invalidateAll sets 0x2. Each path ends in requestRebind, which
 * schedules executeBindings; that method takes and clears the bits under the lock and reapplies
 * both colors when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public class CardButtonBindingImpl extends CardButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CardButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills an array of 2 slots: index 0 the card
        // and index 1 the image button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used for the state LiveData.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views, so the views keep no binding
        // markers afterwards.
        this.button.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views get colors even if setState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already makes every block in
                // executeBindings run, since each block tests 0x3.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 177 is accepted; any other id returns false so the caller knows the
            // value was not consumed.
            if (177 == variableId) {
                setState((LiveData<ThemeColors>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setState(LiveData<ThemeColors> State) {
        // Moves observer slot 0 from the previous LiveData to this one, so later value changes
        // reach onFieldChange.
        updateLiveDataRegistration(0, State);
        this.mState = State;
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
                return onChangeState((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(LiveData<ThemeColors> State, int fieldId) {
        // fieldId 0 stands for the LiveData's value as a whole; only that marks the state dirty,
        // and returning true lets a rebind be requested.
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
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> state = mState;
        int stateBackgroundColor = 0;
        int stateTextColor = 0;
        app.state.ThemeColors stateValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read state.getValue()
            stateValue = ((state) != null) ? (state.getValue()) : (null);


            if((dirtyFlags & 0x3L) != 0) {

                    // With no state or no current value, both colors stay 0, which is a fully
                    // transparent color int.
                    if(stateValue != null) {
                        // read state.getValue().getBackgroundColor()
                        stateBackgroundColor = stateValue.getBackgroundColor();
                        // read state.getValue().getTextColor()
                        stateTextColor = stateValue.getTextColor();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is rebuilt as a color drawable on every pass that touches state, even
            // if only the tint changed.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, androidx.databinding.adapters.Converters.convertColorToDrawable(stateBackgroundColor));
            util.ViewAdapters.setTint(this.button, stateTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
