/*
 * Shows or hides a container and a title in a nested list layout, driven by two Boolean LiveData
 * taken from the bound item view model. setItem marks bit 0x4. Each LiveData is registered in its
 * own local field, and onFieldChange turns its changes into bit 0x1 (action-enabled, field 0) or
 * 0x2 (request queue, field 1). executeBindings snapshots the bits, re-fetches and re-registers
 * only the LiveData whose masks match, then toggles visibility; 0x8 from invalidateAll matches
 * every mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.docviewer.DocumentViewModel;
import app.injection3.ItemSectionsViewModel;
import app.livedata.BooleanLiveData;
import app.res.ViewIds;
import app.util.ViewUtils;

import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class NestedListBinding2 extends NestedListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps the recycler view's id to slot 3, so mapBindings finds that view by id, while slots
        // 0 to 2 come from the layout's binding tags.
        viewsWithIds.put(ViewIds.recyclerView, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = -1;


    public NestedListBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            includedLayouts,
            viewsWithIds));
    }

    private NestedListBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Two local fields: 0 for the action-enabled LiveData and 1 for the request-queue
        // LiveData.
        super(bindingComponent,
            root,
            2,
            (LinearLayout) bindings[1],
            (NestedRecyclerView) bindings[3],
            (TextView) bindings[2]);
        // Initialize.
        this.container.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles changes from local field 1, the request-queue LiveData; a whole-value change marks
     * 0x2, so only the title visibility is recomputed.
     */
    private boolean onChangeItem(final BooleanLiveData Item, final int fieldId) {
        boolean ret;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                ret = true;
                break;
            default:
                ret = false;
        }
        return ret;

    }

    /**
     * Handles local field 0, the action-enabled LiveData; a whole-value change marks 0x1, so only
     * the container visibility is recomputed.
     */
    private boolean onChangeData(final MutableLiveData<Boolean> data, final int fieldId) {
        boolean ret;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                ret = true;
                break;
            default:
                ret = false;
        }
        return ret;
    }

    @Override
    protected void executeBindings() {
        // Temp variables.
        boolean tempBool1 = false;
        boolean tempBool0 = false;
        DocumentViewModel tempVM = null;
        Boolean tempBoolDefault1 = null;
        Boolean tempBoolDefault3 = null;
        LiveData<Boolean> tempVMRequestQueue = null;
        LiveData<Boolean> tempVMActionEnabledLiveData = null;
        final long dirtyFlagsTemp;


        // Setup.
        synchronized (this) {
            dirtyFlagsTemp = dirtyFlags;
            dirtyFlags = 0;
        }
        // Get data from state
        tempVM = mItem;
        // 0xf covers every bit, so a clean snapshot reads and binds nothing.
        if ((dirtyFlagsTemp & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: the LiveData value changed, a new item was set, or a full
            // refresh was requested.
            if ((dirtyFlagsTemp & 0xdL) != 0) {
                if (tempVM != null) {
                    // Fetched again on each matching pass and re-registered in field 0, so a new
                    // item replaces the observed LiveData; with no item, null clears the
                    // registration.
                    tempVMActionEnabledLiveData = tempVM.getActionEnabledLiveData();
                }
                // Setup LiveData.
                updateLiveDataRegistration(0, tempVMActionEnabledLiveData);
                if (tempVMActionEnabledLiveData != null) {
                    // A null LiveData or a null value leaves the default null, which safeUnbox
                    // turns into false and which hides the container.
                    tempBoolDefault1 = tempVMActionEnabledLiveData.getValue();
                }
                // Transform data to temp variables.
                tempBool1 = ViewDataBinding.safeUnbox(tempBoolDefault1);
            }
            // 0xe is 0x2|0x4|0x8: the request-queue value changed, a new item was set, or a full
            // refresh was requested.
            if ((dirtyFlagsTemp & 0xeL) != 0) {
                if (tempVM != null) {
                    // Registered in field 1, so its changes come back through onChangeItem.
                    tempVMRequestQueue = tempVM.getRequestQueue();
                }
                // Setup LiveData.
                updateLiveDataRegistration(1, tempVMRequestQueue);
                if (tempVMRequestQueue != null) {
                    // Here too a null becomes false after unboxing, which hides the title.
                    tempBoolDefault3 = tempVMRequestQueue.getValue();
                }
                // Transform data to temp variables.
                tempBool0 = ViewDataBinding.safeUnbox(tempBoolDefault3);
            }
        }
        // Fire binding adapters to update UI by observing temp primitives.
        if ((dirtyFlagsTemp & 0xdL) != 0) {
            // For example, a snapshot of 0x1 alone matches 0xd but not 0xe, so only the container
            // is updated.
            ViewUtils.setVisible(this.container, tempBool1);
        }
        if ((dirtyFlagsTemp & 0xeL) != 0) {
            ViewUtils.setVisible(this.title, tempBool0);
        }
    }

    /**
     * Stores the item and marks 0x4, which both masks include, so both LiveData are re-fetched and
     * re-registered on the next pass.
     */
    @Override
    public void setItem(@Nullable final ItemSectionsViewModel item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 191 is the id that setVariable routes to setItem.
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwritten with 0x8 alone, which every mask in executeBindings includes.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes local field 0 to onChangeData and field 1 to onChangeItem, matching the
        // registration slots used in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeItem((BooleanLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 191 is accepted; any other id returns false.
        if (191 == variableId) {
            setItem((ItemSectionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
