/*
 * Binds an attachment row. It maps the inflated views into fields and records each changed input
 * as a bit in a dirty-flag word. Setters store a value, set its bit and request a rebind.
 * executeBindings reads and clears the bits under the object's lock, then updates only the views
 * whose bits are set: file name, formatted size, theme colours, and the attachment and cell passed
 * into an included badge binding. The badge is contained, so invalidation, pending checks, the
 * lifecycle owner and execution are forwarded to it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;

public class AttachmentCellBinding extends AttachmentItemBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout goes under the view at slot 1, and its binding lands at slot 7 of
        // the ten-slot bindings array, which the constructor casts to the badge type.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_edit_title"},
            new int[] {7},
            new int[] {com.zennetec.mobilesky.R.layout.layout_edit_title});
        // Views with ids but no expressions are listed so that mapBindings puts them at fixed
        // slots 6, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.attachmentThumbnail, 6);
        sViewsWithIds.put(ViewIds.attachmentImage, 8);
        sViewsWithIds.put(ViewIds.attachmentCloudView, 9);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public AttachmentCellBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AttachmentCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the badge, whose changes arrive
        // through onFieldChange. Slot 6 is wrapped with RelativeBinding.bind only when that view
        // was found, and stays null otherwise.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (AttachmentBinding) bindings[7]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (bindings[6] != null) ? RelativeBinding.bind((android.view.View) bindings[6]) : null
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.root.setTag(null);
        setContainedBinding(this.badge);
        this.name.setTag(null);
        this.size.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.frame.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // This runs last, so every field above is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is a full refresh; each mask in executeBindings includes it, so every
                // block runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        badge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter, and any other id returns false. A value
        // of the wrong type fails the cast.
        if (177 == variableId) {
            setTheme((app.state.ThemeColors) variable);
        }
        else if (12 == variableId) {
            setAttachment((com.zennetec.sdk.rest.models.general.Attachment) variable);
        }
        else if (11 == variableId) {
            setCell((com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell Cell) {
        this.cell = Cell;
        synchronized(this) {
            // Bit 0x8 marks the cell and only feeds the 0x18 block, so a new cell leaves name,
            // size and colours untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment Attachment) {
        this.attachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable app.state.ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        badge.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeBadge(AttachmentBinding badge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A badge change sets bit 0x1. No block tests that bit, so its effect is to
                    // make this binding pending, which leads to executeBindingsOn(badge) at the
                    // end of the pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBadge((AttachmentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during the pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThemeColors theme = this.theme;
        com.zennetec.sdk.rest.models.general.Attachment attachment = this.attachment;
        com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell cell = this.cell;
        int themeDividerColor = 0;
        int themeHighlightColor = 0;
        int themeTextColor = 0;

        // 0x12 means theme or full refresh; with a null theme all three colours stay 0.
        if ((dirtyFlags & 0x12L) != 0) {

                if (theme != null) {
                    themeDividerColor = theme.dividerColor();
                    themeHighlightColor = theme.highlightColor();
                    themeTextColor = theme.textColor();
                }
        }
        // Example: after setAttachment alone the flags are 0x4. 0x4 & 0x14 is nonzero while 0x4 &
        // 0x12 and 0x4 & 0x18 are zero, so only this block runs.
        if ((dirtyFlags & 0x14L) != 0) {

            this.badge.setAttachment(attachment);
            // The row names the attachment's file and its size.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, attachment != null ? attachment.getFileName() : null);
            // formatFileSize is reached only for a non-null attachment; a null attachment clears
            // both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, attachment != null
                    ? com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView.formatFileSize(attachment.getFileSize()) : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.badge.setAttachmentCell(cell);
        }
        // With a null theme, both text colours and both backgrounds are set from 0.
        if ((dirtyFlags & 0x12L) != 0) {

            this.badge.setColors(theme);
            this.name.setTextColor(themeTextColor);
            this.size.setTextColor(themeTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHighlightColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeDividerColor));
        }
        // The badge's own pending work runs after the values above are pushed into it, within the
        // same pass.
        executeBindingsOn(badge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
