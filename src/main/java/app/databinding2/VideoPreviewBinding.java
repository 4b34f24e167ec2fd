/*
 * Abstract data-binding base for a video preview card. It keeps five view references (a download
 * progress button, a play icon, a preview image, a container and a title) plus one bindable
 * VideoPreviewView.ViewState model. The constructor only forwards the binding setup to
 * ViewDataBinding and stores the views. setModel is left to subclasses, and no getter for the
 * model is declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class VideoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final DownloadProgressButton downloadButton;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @Bindable
    protected VideoPreviewView.ViewState model;

    protected VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DownloadProgressButton downloadButton,
            ImageView playIcon,
            ImageView previewImage,
            ConstraintLayout container,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.playIcon = playIcon;
        this.previewImage = previewImage;
        this.container = container;
        this.title = title;
    }

    public abstract void setModel(@Nullable VideoPreviewView.ViewState model);
}
