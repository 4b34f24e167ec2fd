/*
 * Binds an attachment preview layout to two inputs: a LiveData of theme colours and an attachment
 * model. Each setter sets a bit in one shared dirty-flag word and requests a rebind.
 * executeBindings later reads and clears that word under a lock and updates only the views whose
 * inputs changed. Theme colours paint the container and divider backgrounds, and the attachment's
 * offline-modified state chooses the container foreground and shows or hides the offline cloud.
 * The LiveData is observed as local field 0, so a new value comes back through onFieldChange and
 * sets the same bit as setPreviewData.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import res.DrawableIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class AttachmentActivityBinding2 extends AttachmentPreviewBinding {
    // Included Layouts

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Views without a binding expression are found by id and stored in the bindings array: the
        // preview frame at slot 4 and the video preview at slot 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.previewFrame, 4);
        viewIdMap.put(ViewIds.videoPreview, 5);
    }

    // Data Binding Fields
    // 0x1: preview data, 0x2: attachment, 0x4: full rebind
    private long dirtyFlags = -1L;

    /**
     * Maps the layout into a six-slot array, slots 0 to 5, which the private constructor casts to
     * the view types the base class expects.
     */
    public AttachmentActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private AttachmentActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the single observable local field, the preview LiveData, at local
        // field id 0.
        super(bindingComponent, root, 1
                               , (ConstraintLayout) bindings[1]
                               , (CornerOfflineCloudView) bindings[2]
                               , (ConstraintLayout) bindings[0]
                               , (FrameLayout) bindings[4]
                               , (View) bindings[3]
                               , (VideoPreviewView) bindings[5]
                   );
        // Clears the tags these views carried for mapping now that they are held in typed fields.
        this.container.setTag(null);
        this.offlineCloud.setTag(null);
        this.content.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit alone, so the first executeBindings runs every
        // expression group.
        invalidateAll();
    }

    /**
     * Only fieldId 0, a change of the LiveData value as a whole, sets the preview bit; returning
     * true lets the framework schedule a rebind, while false ignores the event.
     */
    private boolean onStateChanged(LiveData<ThemeColors> previewData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAttachment(@Nullable AttachmentActivityModel attachment) {
        // Stores the model and sets bit 0x2, then notifies property id 2; views change later in
        // executeBindings, not here.
        this.mAttachment = attachment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter running during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> previewData = this.mPreviewData;
        int previewDataNavRailColor = 0;
        ActivityModel attachment = this.mAttachment;
        boolean attachmentModifiedOffline = false;
        int previewDataPrimaryContainer = 0;
        Drawable offlineForeground = null;

        // Mask 0x5 is the preview bit or the full-rebind bit. A null LiveData or null value leaves
        // both colours 0, which becomes a transparent background.
        if ((dirtyFlags & 0x5L) != 0) {
            ThemeColors previewDataValue = null;
            if (previewData != null) {
                previewDataValue = previewData.getValue();
            }
            if (previewDataValue != null) {
                previewDataNavRailColor = previewDataValue.getNavRailColor();
                previewDataPrimaryContainer = previewDataValue.getPrimaryContainer();
            }
        }
        // Mask 0x6 is the attachment bit or the full-rebind bit; a null attachment counts as not
        // modified offline.
        if ((dirtyFlags & 0x6L) != 0) {
        
            if (attachment != null) {
                attachmentModifiedOffline = attachment.isModifiedOffline();
            }
        
            if((dirtyFlags & 0x6L) != 0) {
                if(attachmentModifiedOffline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        
            // The drawable is loaded from the container's context only for an offline-modified
            // attachment; otherwise it stays null and clears any earlier foreground.
            if (attachmentModifiedOffline) {
                offlineForeground = AppCompatResources.getDrawable(
            container.getContext(), DrawableIds.offlineForeground);
            }

        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(previewDataPrimaryContainer));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(previewDataNavRailColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setForeground exists from API 23, so older devices skip the overlay but still
            // toggle the cloud view.
            if (getBuildSdkInt() >= 23) {
                this.container.setForeground(offlineForeground);
            }
            ViewUtils.setVisible(this.offlineCloud, attachmentModifiedOffline);
        }
    }

    @Override
    public void setPreviewData(@Nullable LiveData<ThemeColors> previewData) {
        // Registers the LiveData as local field 0, replacing any earlier registration, so its
        // later value changes reach onStateChanged.
        updateLiveDataRegistration(0, previewData);
        this.mPreviewData = previewData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites, rather than ORs, the flags with the full-rebind bit, which both masks in
            // executeBindings include.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 177 and 2 are the ids the two setters notify; any other id returns false to say this
        // layout has no such variable, and a value of the wrong type fails the cast.
        if (177 == variableId) {
            setPreviewData((LiveData<ThemeColors>) variable);
        }
        else if (2 == variableId) {
            setAttachment((AttachmentActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
