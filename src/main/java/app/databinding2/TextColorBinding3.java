/*
 * Sets the title text color from a LiveData of ThemeColors. setModel registers that LiveData in
 * observed slot 0 and sets bit 0x1, a change in its value sets the same bit through
 * onStateChanged, and invalidateAll sets 0x2. executeBindings reads the current value and applies
 * its text color when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public class TextColorBinding3 extends TitleBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // With no ids mapped, both slots are filled from layout tags: 0 is the container and 1 the
        // title view.
        includedLayouts = null;
        viewIds = null;
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x2.
     */
    private long pendingFlags = -1L;

    public TextColorBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private TextColorBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]);
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared together under the lock, so a change arriving during the bind
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        LiveData<ThemeColors> model = this.model;
        ThemeColors modelGetValue = null;
        int modelGetValueTextColor = 0;
        // Mask 0x3 means the model changed or a full invalidate. A null LiveData or value gives
        // text color 0, which as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelGetValue = model.getValue();
                }


                if (modelGetValue != null) {
                    // read model.get().getTextColor()
                    modelGetValueTextColor = modelGetValue.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(modelGetValueTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Any other slot returns false and schedules nothing, as does any
        // fieldId other than 0.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(LiveData<ThemeColors> liveDataInstance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable LiveData<ThemeColors> Model) {
        // The observer moves to the new LiveData before it is stored; null stops observing.
        updateLiveDataRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            pendingFlags |= 0x1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 177 is handled, and its value must be a LiveData of ThemeColors or null.
        if (177 == variableId) {
            setModel((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
