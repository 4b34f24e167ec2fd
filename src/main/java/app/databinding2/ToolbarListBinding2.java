/*
 * Binds a list screen that holds an included toolbar binding and a title, both themed from one
 * LiveData of ThemeColors. setMetrics registers the LiveData as local field 0, and executeBindings
 * gives the title the title text color and hands the same LiveData to the toolbar binding. Bit 1
 * marks a theme change, bit 2 a change reported for the toolbar, and bit 4 a full refresh. The
 * child binding is invalidated, given the lifecycle owner and executed alongside this one, and its
 * pending bindings count as this binding's.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds2;
import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarListBinding2 extends ListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Five slots, matching the size passed to mapBindings in the public constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The included toolbar fills slot 2 of the bindings array, so the cast to ToolbarContentBinding
        // in the constructor depends on this index.
        includedLayouts.setIncludes(0, new String[] {"toolbar_simple"}, new int[] {2}, new int[] {ResourceIds2.toolbar_simple});
        viewIdMap = new SparseIntArray();
        // Slots 3 and 4 are found by view id, and the constructor casts them to RecyclerView and
        // ConstraintLayout.
        viewIdMap.put(ViewIds.list_recycler, 3);
        viewIdMap.put(ViewIds.list_container, 4);
    }

    public ToolbarListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ToolbarListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the theme LiveData, and id 1 is handled as the toolbar binding
        // in onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[1], (ConstraintLayout) bindings[4], (RecyclerView) bindings[3], (ToolbarContentBinding) bindings[2]);
        titleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.toolbarItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> data = this.metrics;
        ThemeColors value = null;
        int colorTextBody = 0;

        // Mask 5 means a theme change or a full refresh; bit 2 alone skips this block.
        if ((dirtyFlags & 5L) != 0) {
            if (data != null) {
                value = data.getValue();
            }
            if (value != null) {
                colorTextBody = value.getTitleTextColor();
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            this.titleView.setTextColor(colorTextBody);
            // Passes the same LiveData object to the toolbar, so both bindings read one theme
            // source.
            this.toolbarItem.setData(data);
        }
        // This runs outside the bit checks, so the toolbar's own pending work is applied even when
        // only bit 2 is set. With flags 2, for example, both blocks above are skipped and only
        // this call does work.
        executeBindingsOn(this.toolbarItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar makes this binding report pending work as well.
        if (this.toolbarItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set here, which masks 5 covers, and the toolbar is invalidated
            // separately on the next line.
            dirtyFlags = 4L;
        }
        toolbarItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData) object, fieldId);
            case 1:
                return onToolbarChanged((ToolbarContentBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDataChanged(LiveData<ThemeColors> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarContentBinding object, int fieldId) {
        // Only field id 0 from the toolbar binding sets bit 2; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding runs under the same lifecycle as this one.
        this.toolbarItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 177 is the only variable accepted; any other id returns false.
        if (177 == variableId) {
            setMetrics((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMetrics(@Nullable LiveData<ThemeColors> metrics) {
        // Registers the new LiveData as local field 0 in place of the old one, so its value
        // changes reach onDataChanged.
        updateLiveDataRegistration(0, metrics);
        this.metrics = metrics;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
}
