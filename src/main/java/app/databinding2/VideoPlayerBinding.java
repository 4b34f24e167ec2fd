/*
 * Declares a video player layout: a thumbnail, the video view, their FrameLayout container and an
 * included controls binding, plus a ThemeColors field that a concrete subclass receives through
 * setMetadata.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.PlayVideoView;

import app.state.ThemeColors;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final PlayVideoView videoView;
    public final FrameLayout container;
    /**
     * Binding of an included layout, reached through this field rather than as a plain view.
     */
    public final ItemRowBinding2 controls;
    @Bindable
    protected ThemeColors mMetadata;

    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView thumbnail, PlayVideoView videoView,
                                 FrameLayout container,
                                 ItemRowBinding2 controls) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.videoView = videoView;
        this.container = container;
        this.controls = controls;
    }

    public abstract void setMetadata(@Nullable ThemeColors metadata);
}
