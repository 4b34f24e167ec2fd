/*
 * Colors a single header text view from a theme LiveData. setHeaderState registers the LiveData as
 * observed field 0 and raises its dirty bit, value changes return through onFieldChange and raise
 * it again, and executeBindings copies and clears the flags under the lock before applying the
 * primary text color.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

/**
 * Binding for a header text view colored from a LiveData ThemeColors. Bit 0x1 marks the state and
 * bit 0x2 marks a full invalidation.
 */
public class TitleBinding4 extends HeaderBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // The root itself is the only bound view, so there are no includes or id-only views and
        // mapBindings fills a single slot.
        viewIds = null;
    }
    private long dirtyFlags = -1L;

    public TitleBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private TitleBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for the observed LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because the mask tested in executeBindings is 0x3, this bit alone makes the
                // first bind run even before any state is set.
                dirtyFlags = 0x2L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 177 is accepted; any other id returns false.
        if (177 == variableId) {
            setHeaderState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderState(@Nullable LiveData<ThemeColors> ScreenState) {
        // Moves observation from any earlier LiveData to this one; a null argument only removes
        // the old observer.
        updateLiveDataRegistration(0, ScreenState);
        this.screenState = ScreenState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(LiveData<ThemeColors> HeaderState, int fieldId) {
        // A LiveData update reports field id 0, meaning the whole value changed; any other id is
        // ignored.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> screenState = this.screenState;
        int textColor = 0;
        // With a null LiveData or no value yet, textColor stays 0, which is transparent, so the
        // title text is drawn invisible until a value arrives.
        ThemeColors headerStateGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (screenState != null) {
                    headerStateGetValue = screenState.getValue();
                }
                if (headerStateGetValue != null) {
                    textColor = headerStateGetValue.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(textColor);
        }
    }
}
