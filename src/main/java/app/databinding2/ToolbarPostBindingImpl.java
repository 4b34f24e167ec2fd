package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of the toolbar_post layout: the toolbar, its title and the post button come from their
 * binding tags; the visible flag shows the post button, and the theme LiveData is held for the
 * screen that includes this toolbar.
 */
public class ToolbarPostBindingImpl extends ToolbarPostBinding {

    // bit 0: dataLiveData, bit 1: visibleFlag, bit 2: full invalidation
    private long dirtyFlags = -1L;

    public ToolbarPostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 3 the toolbar, the title and the post button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ToolbarPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (TextView) bindings[2], (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 177 is the theme LiveData's variable id, as in the other bindings.
        if (177 == variableId) {
            setDataLiveData((LiveData<ThemeColors>) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataLiveData(LiveData<ThemeColors> dataLiveData) {
        updateLiveDataRegistration(0, dataLiveData);
        this.dataLiveData = dataLiveData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x6 covers bit 1 (visibleFlag changed) and bit 2 (full invalidation).
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeButton.setVisibility(visibleFlag ? View.VISIBLE : View.GONE);
        }
    }
}
