/*
 * Binds a list screen layout to a LiveData of ThemeColors and a FolderViewModel using the Android
 * data binding library. Setters and observer callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits and updates only the views whose
 * masks match. The items LiveData goes to the included toolbar, and the model's hasNoFolders flag,
 * observed under local field 2, drives the empty-text visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.folders.FolderViewModel;
import app.res.ResourceIds2;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class BannerListBinding extends FilteredListBinding {

    /**
     * View slot 1 contains an included toolbar layout whose binding lands in slot 3 of the
     * six-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * The banner and list views are found by id rather than by binding tag, so they go to slots 4
     * and 5.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"toolbar_simple"}, new int[]{3}, new int[]{ResourceIds2.toolbar_simple});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.bannerMessageView, 4);
        viewIdMap.put(ViewIds.bannerList, 5);
    }

    /**
     * Pending-update bits: 0x1 items, 0x2 toolbar, 0x4 hasNoFolders, 0x8 filter, 0x10 full rebind.
     * All bits are set until the constructor's invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1L;

    public BannerListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a six-element array, whose indices
        // the private constructor casts to concrete views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private BannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observed fields, matching the three cases of onFieldChange.
        super(bindingComponent, root, 3, (FrameLayout) bindings[0], (LinearLayout) bindings[1],
                (BannerMessageView) bindings[4], (RecyclerView) bindings[5], (ThemedToolbarBinding3) bindings[3],
                (TextView) bindings[2]);

        this.contentFrame.setTag(null);
        this.headerLayout.setTag(null);
        // Registers the toolbar as a child binding so its rebind requests run through this one.
        setContainedBinding(this.toolbar);
        this.emptyText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveStatus((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeToolbarState((ThemedToolbarBinding3) object, fieldId);
            case 2:
                return onChangeEmptyState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveStatus(LiveData<ThemeColors> liveData, int fieldId) {
        // Only field id 0, a whole-value change, marks the bit. Returning true makes the library
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeToolbarState(ThemedToolbarBinding3 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeEmptyState(ObservableBoolean liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setItems(LiveData<ThemeColors> Items) {
        // Moves the local field 0 observation to the new LiveData, so later emissions arrive
        // through onFieldChange case 0. Passing null stops observing.
        updateLiveDataRegistration(0, Items);

        this.items = Items;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setFilter(FolderViewModel Filter) {
        this.listModel = Filter;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means bits set while views are updating survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<ThemeColors> items = this.items;
        FolderViewModel listModel = this.listModel;
        boolean hasNoFolders = false;
        if ((dirtyFlags & 0x11L) != 0 && items != null) {
            // the value is read but not bound to any view
            ThemeColors itemsValue = items.getValue();
        }
        // 0x1c covers hasNoFolders, the filter and a full rebind. For example, setFilter sets 0x8,
        // which matches here but not 0x11, so only the empty text is refreshed.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableBoolean listModelHasNoFolders = null;
            if (listModel != null) {
                // read listModel.hasNoFolders
                listModelHasNoFolders = listModel.hasNoFolders;
            }
            // Re-registers field 2 on the current model's flag, so a replaced model stops driving
            // this binding. With a null model the field is unregistered and hasNoFolders stays
            // false.
            updateRegistration(2, listModelHasNoFolders);

            if (listModelHasNoFolders != null) {
                // read listModel.hasNoFolders.get()
                hasNoFolders = listModelHasNoFolders.get();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.toolbar.setData(items);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewUtils.setVisible(this.emptyText, hasNoFolders);
        }
        // Runs the toolbar's pending bindings after setData, within this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone matches every mask in executeBindings.
            this.dirtyFlags = 0x10L;
        }
        // The toolbar's state is not tracked in these flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Dispatches on the same ids the setters report through notifyPropertyChanged. Unknown ids
        // return false.
        switch (variableId) {
            case 177:
                setItems((LiveData<ThemeColors>) value);
                return true;
            case 191:
                setFilter((FolderViewModel) value);
                return true;
            default:
                return false;
        }
    }
}
