/*
 * Binds an activity stream row. The title, subtitle, container and divider take their colours from
 * the current value of a LiveData of ThemeColors, and the offline cloud view follows the
 * activity's isModifiedOffline flag. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and updates just the
 * views whose inputs changed. Bit 0x1 is the view state, 0x2 the activity, and 0x4 marks a full
 * invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

/**
 * Activity stream row: colours come from a LiveData of ThemeColors and the offline cloud icon
 * follows the activity's modified-offline flag.
 */
public class ActivityItemBindingImpl extends ActivityStreamBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The frame and layout views are found by id and stored at slots 5 and 6 of the bindings
        // array; the bound views fill slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.activity_frame, 5);
        sViewsWithIds.put(ViewIds.activity_layout, 6);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4, so
     * the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each view from index 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which setViewState uses
        // for the LiveData.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[6]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[5]
                , (android.view.View) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.title.setTag(null);
        this.offlineCloud.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.subtitle.setTag(null);

        setRootTag(root);
        // Forces a complete first bind even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock the setters use. Any nonzero bit means executeBindings
     * still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids change nothing and return false. For a known id, a value of the wrong type
        // fails at the cast with ClassCastException.
        if (177 == variableId) {
            setViewState((androidx.lifecycle.LiveData<ThemeColors>) variable);
        } else if (27 == variableId) {
            setActivity((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable androidx.lifecycle.LiveData<ThemeColors> ViewState) {
        // Registers the LiveData in local slot 0, so its changes arrive through onFieldChange as
        // localFieldId 0.
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }


    /**
     * Overwrites the flags instead of ORing them, because 0x4 alone is enough: every mask tested
     * in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the view state LiveData, is observed. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during binding
        // therefore marks a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> viewState = this.mViewState;
        ThemeColors viewStateGetValue = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel activity = this.mActivity;
        boolean activityModifiedOffline = false;
        int viewStateGetValueDividerColor = 0;
        int viewStateGetValueContainerColor = 0;
        int viewStateGetValueTitleColor = 0;
        // 0x5 means view state or full invalidation. With no LiveData, or a null value, the three
        // colour ints stay 0, which Android treats as fully transparent.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewState != null) {
                    viewStateGetValue = viewState.getValue();
                }


            if (viewStateGetValue != null) {
                // read viewState.getValue().dividerColor
                viewStateGetValueDividerColor = viewStateGetValue.getDividerColor();
                // read viewState.getValue().containerColor
                viewStateGetValueContainerColor = viewStateGetValue.getContainerColor();
                // read viewState.getValue().titleColor
                viewStateGetValueTitleColor = viewStateGetValue.getTitleColor();
            }
        }
        // 0x6 means activity or full invalidation. A null activity leaves the offline flag false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // read activity.modifiedOffline
                    activityModifiedOffline = activity.isModifiedOffline();
                }
        }

        // Title and subtitle share the title colour. Container and divider get ColorDrawable
        // backgrounds built from their own ints.
        if ((dirtyFlags & 0x5L) != 0) {

                this.title.setTextColor(viewStateGetValueTitleColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateGetValueContainerColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateGetValueDividerColor));
                this.subtitle.setTextColor(viewStateGetValueTitleColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: after setActivity alone the flags are 0x2, so only this call runs and
                // the colour block is skipped.
                ViewAdapters.setVisible(this.offlineCloud, activityModifiedOffline);
        }
    }

    /**
     * A fieldId of 0 marks the view state dirty. Any other fieldId returns false, and nothing is
     * marked dirty.
     */
    private boolean onChangeViewState(androidx.lifecycle.LiveData<ThemeColors> ViewState, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
