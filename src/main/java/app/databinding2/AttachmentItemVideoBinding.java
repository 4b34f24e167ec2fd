/*
 * Binds a video attachment row to a ThemeColors, an AttachmentCell and an Attachment. All three
 * are passed into the included cellView binding, and the theme also sets the divider color and the
 * video preview's colors. Each setter sets one dirty bit and requests a rebind. executeBindings
 * takes and clears the bits and runs each group of updates only when its variable's bit or the
 * full-invalidation bit 0x10 is set. The theme is a plain value rather than LiveData, so it
 * refreshes only through setTheme or invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.R2;
import app.state.ThemeColors;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public class AttachmentItemVideoBinding extends AttachmentItemBinding4  {

    /**
     * There are 7 slots. Slot 1 holds layout_edit_title as slot 5, and relative_layout and
     * cloud_view are found by id in slots 4 and 6.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
            private static final android.util.SparseIntArray sViewsWithIds;
            static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_edit_title"},
            new int[] {5},
            new int[] {R2.LayoutIds.layout_edit_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R2.ViewIds.relative_layout, 4);
        sViewsWithIds.put(R2.ViewIds.cloud_view, 6);
    }

    public AttachmentItemVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }private AttachmentItemVideoBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The local field count of 1 matches the single case in onFieldChange. Slot 4 is bound
        // through RelativeBinding only when a view is there; otherwise the super constructor
        // receives null.
        super(bindingComponent, root0, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (AttachmentBinding) bindings[5]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[6]
            , bindings[4] != null ? RelativeBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.cellView);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.videoPreview.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks (0x12, 0x14, 0x18), so a full invalidation
                // pushes the theme, the cell and the attachment.
                mDirtyFlags = 0x10L;
        }
        cellView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cellView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 177 is the theme, 11 the cell and 12 the attachment. Any other id returns false.
            if (177 == variableId) {
                setTheme((ThemeColors) variable);
            }
            else if (11 == variableId) {
                setAttachmentCell((AttachmentCell) variable);
            }
            else if (12 == variableId) {
                setAttachment((com.zennetec.sdk.rest.models.general.Attachment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTheme(ThemeColors ViewState) {
        // Unlike the LiveData setters in this package, nothing is registered here, so later
        // changes inside the ThemeColors object are not observed.
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setAttachmentCell(AttachmentCell AttachmentCell) {
        this.mAttachmentCell = AttachmentCell;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAttachment(Attachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 maps to bit 0x1, which is in none of the executeBindings masks. A change
        // there only schedules a pass that pushes nothing itself but still runs
        // executeBindingsOn(cellView).
        switch (localFieldId) {
            case 0 :
                return onCloudViewChanged((AttachmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCloudViewChanged(AttachmentBinding CloudView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cellView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors viewState = mViewState;
        int viewStateDividerColor = 0;
        com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell = mAttachmentCell;
        com.zennetec.sdk.rest.models.general.Attachment attachment = mAttachment;

        if ((dirtyFlags & 0x12L) != 0) {



                // A null theme leaves the divider color at 0.
                if (viewState != null) {
                    viewStateDividerColor = viewState.getDividerColor();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The attachment, the cell and the colors all reach cellView before
            // executeBindingsOn(cellView) runs, so the include binds with all three in the same
            // pass.
            this.cellView.setAttachment(attachment);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.cellView.setAttachmentCell(attachmentCell);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.cellView.setColors(viewState);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateDividerColor));
            com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.applyThemeColors(this.videoPreview, viewState);
        }
        executeBindingsOn(cellView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellView
        flag 1 (0x2L): viewState
        flag 2 (0x4L): attachmentCell
        flag 3 (0x8L): attachment
        flag 4 (0x10L): null
    flag mapping end*/

}
