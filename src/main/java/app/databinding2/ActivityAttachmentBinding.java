/*
 * Binds an attachment activity row: it observes a LiveData of ThemeColors for the divider and
 * footer backgrounds, and it reads an attachment model to decide whether the offline cloud badge
 * and the footer foreground show. Setters store a value, set a dirty bit under the lock and
 * request a rebind. The framework later calls executeBindings, which takes and clears the bits and
 * updates only the views whose inputs changed. Bit 1 is the theme LiveData, bit 2 the model, and
 * bit 4 is set by invalidateAll so that a full pass updates everything.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import res.DrawableIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

public class ActivityAttachmentBinding extends DownloadFileActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // These views are located by id instead of by binding tag; the numbers are their slots in
        // the six-entry array that mapBindings fills, and slots 0 to 3 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.attachment_frame, 4);
        sViewsWithIds.put(ViewIds.download_file_view, 5);
    }

    public ActivityAttachmentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAttachmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single LiveData that
        // setAttachmentLiveData registers at slot 0.
        super(component, root, 1, (CornerOfflineCloudView) bindings[2], (DownloadFileView) bindings[5],
                (ConstraintLayout) bindings[0], (FrameLayout) bindings[4], (View) bindings[3],
                (ConstraintLayout) bindings[1]);
        mDirtyFlags = -1L;
        cornerOfflineCloudView.setTag(null);
        contentLayout.setTag(null);
        divider.setTag(null);
        footerLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 above with bit 4 alone, which lies inside both the 5 and 6
        // masks used in executeBindings, so the first pass still binds every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The bits are read and reset under the same lock the setters use, so a setter running
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LiveData<ThemeColors> liveData = mAttachmentLiveData;
        ActivityModel activityModel = mAttachmentActivityModel;

        int itemStateDividerColor = 0;
        int toolbarBackgroundColorValue = 0;
        // Mask 5 means the theme LiveData changed or everything was invalidated. A null LiveData
        // or a null value leaves both colors at 0, which convertColorToDrawable turns into a
        // transparent background.
        if ((dirtyFlags & 5L) != 0L) {
            ThemeColors itemState = liveData != null ? liveData.getValue() : null;
            if (itemState != null) {
                itemStateDividerColor = itemState.getDividerColor();
                toolbarBackgroundColorValue = itemState.getBackgroundColor();
            }
        }

        boolean modifiedOffline = false;
        Drawable drawable = null;
        // Mask 6 means the model changed or everything was invalidated, and a null model counts as
        // not modified offline, which hides the badge and clears the foreground. For example,
        // after only setAttachmentActivityModel the bits are 2: 2 & 5 is 0, so the color block is
        // skipped, while 2 & 6 is 2, so this block runs.
        if ((dirtyFlags & 6L) != 0L) {
            if (activityModel != null) {
                modifiedOffline = activityModel.isModifiedOffline();
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= modifiedOffline ? 16L : 8L;
            }
            if (modifiedOffline) {
                drawable = AppCompatResources.getDrawable(footerLayout.getContext(), DrawableIds.offline_foreground);
            } else {
                drawable = null;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewUtils.setVisible(cornerOfflineCloudView, modifiedOffline);
            // View.setForeground exists from API 23, so builds below it show no offline foreground
            // on the footer.
            if (getBuildSdkInt() >= 23) {
                footerLayout.setForeground(drawable);
            }
        }

        if ((dirtyFlags & 5L) != 0L) {
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(itemStateDividerColor));
            ViewBindingAdapter.setBackground(footerLayout, Converters.convertColorToDrawable(toolbarBackgroundColorValue));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object value) {
        boolean handled = true;
        // Only ids 177 and 2 are handled. A value of the wrong type throws ClassCastException, and
        // false tells the caller that the id belongs to no variable here.
        if (177 == index) {
            setAttachmentLiveData((LiveData<ThemeColors>) value);
        } else if (2 == index) {
            setAttachmentActivityModel((AttachmentActivityModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDataLiveData((LiveData<ThemeColors>) object, fieldId);
    }

    private boolean onChangeDataLiveData(LiveData<ThemeColors> liveData, int fieldId) {
        // The LiveData observer reports each value change with field id 0; setting bit 1 makes the
        // next pass redo the divider and footer colors.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAttachmentLiveData(LiveData<ThemeColors> liveData) {
        // Moves the observer from the previous LiveData to this one at slot 0; as usual in data
        // binding, the LiveData is observed only once a lifecycle owner is set.
        updateLiveDataRegistration(0, (LiveData) liveData);
        mAttachmentLiveData = liveData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setAttachmentActivityModel(AttachmentActivityModel model) {
        mAttachmentActivityModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
