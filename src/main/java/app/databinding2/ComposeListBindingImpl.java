/*
 * Binds a list screen to an observed LiveData of ThemeColors: a FrameLayout container, a title and
 * an empty-state text view, a ComposeView and a RecyclerView. Only the two text views are
 * restyled, both taking the theme's text color. setState registers the LiveData in observer slot 0
 * and sets dirty bit 0x1, a value change sets the same bit through onFieldChange, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock and
 * reapplies the color when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.res.Ids;

public class ComposeListBindingImpl extends ComposeListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no binding expression are given fixed array slots here: the
        // compose view goes to 3 and the recycler view to 4. The other three views are found by
        // their tags.
        sViewsWithIds.put(Ids.compose_view, 3);
        sViewsWithIds.put(Ids.recycler_view, 4);
    }

    public ComposeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 container, 3 compose view, 4 recycler view, with slots 1 and 2 holding the
        // two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComposeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Only the three tagged views need their tags cleared; the compose and recycler views were
        // located by id.
        this.container.setTag(null);
        this.emptyText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone makes the single color block in executeBindings run, since that block
                // tests 0x3.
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
            // Id 177 is the only variable this layout takes; any other id reports false.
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
        // Slot 0 is moved from the old LiveData to the new one before the field is stored, so
        // changes to the new value are observed.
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
                // localFieldId is the slot number given to updateLiveDataRegistration, so 0 is the
                // state.
                return onChangeState((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(LiveData<ThemeColors> State, int fieldId) {
        // fieldId 0 marks a change of the whole LiveData value; other ids are ignored and return
        // false.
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
            // Snapshot and clear under the lock so changes during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> state = mState;
        int stateTextColor = 0;
        app.state.ThemeColors stateValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read state.getValue()
            stateValue = ((state) != null) ? (state.getValue()) : (null);


            if((dirtyFlags & 0x3L) != 0) {

                    // A null state or value leaves the color at 0, so both text views are drawn
                    // fully transparent until a value arrives.
                    if(stateValue != null) {
                        // read state.getValue().getTextColor()
                        stateTextColor = stateValue.getTextColor();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title and the empty text always share one color.
            this.emptyText.setTextColor(stateTextColor);
            this.title.setTextColor(stateTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
