/*
 * Base data-binding class for an attachment row, holding final references to its offline
 * indicator, image, frame, content, divider and root views. The attachment model and the theme
 * colours are @Bindable fields set through abstract setters. The colours are held as LiveData
 * rather than a plain ThemeColors, unlike AlpSectionBinding2, which takes the value directly. No
 * getters are declared, so the stored values are read only by subclasses or this package.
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
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class AttachmentActivityBinding extends ViewDataBinding {

    @NonNull
    public final CornerOfflineCloudView offlineCloudView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NowImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @Bindable
    protected AttachmentActivityModel attachment;
    @Bindable
    protected LiveData<ThemeColors> viewModelLiveData;

    /**
     * Only stores the views; no model or colours are set here, so both bindable fields stay null
     * until the abstract setters are called.
     */
    protected AttachmentActivityBinding(Object bindingComponent, View root, int localFieldCount,
            CornerOfflineCloudView offlineCloudView, ConstraintLayout rootLayout,
            NowImageView imageView, FrameLayout frameLayout, ConstraintLayout contentLayout,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.offlineCloudView = offlineCloudView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }

    /**
     * Each subclass decides how the attachment reaches the views and when a rebind is requested.
     */
    public abstract void setAttachment(@Nullable AttachmentActivityModel attachment);

    public abstract void setViewModelLiveData(
            @Nullable LiveData<ThemeColors> viewModelLiveData);
}
