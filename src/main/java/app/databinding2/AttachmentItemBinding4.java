/*
 * Declares the abstract data-binding holder for an attachment row layout. The constructor passes
 * the binding component, root view and local field count up to ViewDataBinding, then keeps seven
 * public references: five are views and two (cellView, thumbnailView) are bindings of nested
 * layouts. Three @Bindable variables hold an attachment cell, an attachment and a ThemeColors
 * value. Their setters are abstract, so a concrete subclass supplies the dirty-flag tracking and
 * the binding pass that reads these fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AttachmentItemBinding4 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final AttachmentBinding cellView;
    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView offlineCloud;
    @NonNull
    public final RelativeBinding thumbnailView;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView videoPreview;
    /**
     * Protected so the implementing subclass can read it in its binding pass; like the other two
     * variables it starts as null.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell mAttachmentCell;
    @Bindable
    protected com.zennetec.sdk.rest.models.general.Attachment mAttachment;
    @Bindable
    protected app.state.ThemeColors mViewState;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed-field
     * slots from it.
     */
    protected AttachmentItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , AttachmentBinding cellView
        , com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView offlineCloud
        , RelativeBinding thumbnailView
        , android.widget.FrameLayout container
        , View divider
        , com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView videoPreview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cellView = cellView;
        this.offlineCloud = offlineCloud;
        this.thumbnailView = thumbnailView;
        this.container = container;
        this.divider = divider;
        this.videoPreview = videoPreview;
    }
    public abstract void setAttachmentCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell AttachmentCell);
    public abstract void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment Attachment);
    public abstract void setTheme(@Nullable app.state.ThemeColors ViewState);
}
