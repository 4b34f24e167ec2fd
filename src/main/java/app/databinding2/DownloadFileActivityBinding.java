/*
 * Holds the views of an attachment activity row: an offline-cloud corner view, a download view,
 * two constraint layouts, a frame layout and a divider, all fixed at construction. Two bindable
 * inputs are kept in protected fields: an attachment model and a LiveData carrying theme colours.
 * A concrete subclass passes the views in and implements the abstract setters that fill those
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

public abstract class DownloadFileActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CornerOfflineCloudView cornerOfflineCloudView;
    @NonNull
    public final DownloadFileView downloadFileView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout footerLayout;
    // variables
    @Bindable
    protected AttachmentActivityModel mAttachmentActivityModel;
    @Bindable
    protected LiveData<ThemeColors> mAttachmentLiveData;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding, then keeps each view
     * reference as passed.
     */
    protected DownloadFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CornerOfflineCloudView cornerOfflineCloudView
            , DownloadFileView downloadFileView
            , ConstraintLayout contentLayout
            , FrameLayout frameLayout
            , View divider
            , ConstraintLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cornerOfflineCloudView = cornerOfflineCloudView;
        this.downloadFileView = downloadFileView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.footerLayout = footerLayout;
    }


    /**
     * Implemented by the subclass; the model may be null.
     */
    public abstract void setAttachmentActivityModel(@Nullable AttachmentActivityModel attachmentActivityModel);


    /**
     * Takes the LiveData holder itself rather than a ThemeColors value; null is allowed by the
     * annotation.
     */
    public abstract void setAttachmentLiveData(@Nullable LiveData<ThemeColors> attachmentLiveData);

}
