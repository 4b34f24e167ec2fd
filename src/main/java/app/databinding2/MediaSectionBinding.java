/*
 * Typed base binding for a media section layout. It exposes the video frame, thumbnail, title,
 * subtitle, duration, container, icon, progress bar, video view, caption and footer as final
 * references. It also declares three bindable inputs: an expanded flag, a section model and theme
 * colours. Subclasses implement the three setters, and the getters read the protected fields
 * directly, so each returns null until a value has been stored there.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.state.ThemeColors;

public abstract class MediaSectionBinding extends ViewDataBinding {
    @NonNull
    public final SixteenByNineFrameLayout videoFrame;
    @NonNull
    public final NowImageView thumbnail;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView duration;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final SuperVideoView videoView;
    @NonNull
    public final TextView caption;
    @NonNull
    public final LinearLayout footer;
    /**
     * A boxed Boolean, so null is a third state besides true and false that callers of getExpanded
     * must handle.
     */
    @Bindable
    protected Boolean expanded;
    @Bindable
    protected AlpMediaSectionModel model;
    @Bindable
    protected ThemeColors theme;
    /**
     * The local field count goes straight to ViewDataBinding, and each of the eleven view
     * arguments is stored as given.
     */
    protected MediaSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SixteenByNineFrameLayout videoFrame, NowImageView thumbnail, TextView title,
        TextView subtitle, TextView duration, FrameLayout container, AppCompatImageView icon,
        ProgressBar progress, SuperVideoView videoView, TextView caption, LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoFrame = videoFrame;
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        this.container = container;
        this.icon = icon;
        this.progress = progress;
        this.videoView = videoView;
        this.caption = caption;
        this.footer = footer;
    }
    public abstract void setExpanded(@Nullable Boolean expanded);
    public abstract void setModel(@Nullable AlpMediaSectionModel model);
    public abstract void setTheme(@Nullable ThemeColors theme);

    @Nullable
    public Boolean getExpanded() {
        return expanded;
    }

    @Nullable
    public AlpMediaSectionModel getModel() {
        return model;
    }

    /**
     * Returns the field as stored, with no copy or default, so it may be null.
     */
    @Nullable
    public ThemeColors getTheme() {
        return theme;
    }
}
