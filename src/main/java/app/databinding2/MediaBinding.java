/*
 * Declares the views and bindable variables of a media preview layout: an image view, a video
 * view, a container and the binding of an included toolbar layout. Subclasses receive the media
 * type and a LiveData of theme colours through the two abstract setters, backed by the @Bindable
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.sdk.ui.views.ZoomableNowImageView;

public abstract class MediaBinding extends ViewDataBinding {

    public final ZoomableNowImageView image;

    public final LinearLayout container;
    /**
     * Binding of an included layout, so that layout's own views are reached through this object.
     */
    public final ThemedToolbarBinding3 inner;
    public final VideoView video;

    @Bindable
    protected PreviewMediaActivity.MediaType mMedia;
    @Bindable
    protected LiveData<ThemeColors> mData;

    protected MediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZoomableNowImageView image, VideoView video, LinearLayout container, ThemedToolbarBinding3 inner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.video = video;
        this.container = container;
        this.inner = inner;
    }
    public abstract void setMedia(@Nullable PreviewMediaActivity.MediaType Media);
    public abstract void setData(@Nullable LiveData<ThemeColors> Data);
}
