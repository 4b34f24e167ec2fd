/*
 * Abstract base for a note layout binding that holds final references to a header, a content area,
 * a frame, a divider, a title and an offline cloud view. It also declares two bindable fields, a
 * theme colors LiveData and a note model, and subclasses implement the setters that store them and
 * schedule binding.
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

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel;

public abstract class NoteActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cloudView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout content;
    @Bindable
    protected LiveData<ThemeColors> mViewModelLiveData;
    @Bindable
    protected NoteActivityModel mNote;

    /**
     * The parameter order here (cloudView, header, content, frame, divider, title) differs from
     * the field order above, so subclasses must pass views in this order or they land in the wrong
     * fields.
     */
    protected NoteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cloudView
        , ConstraintLayout header
        , ConstraintLayout content
        , FrameLayout frame
        , View divider
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudView = cloudView;
        this.frame = frame;
        this.divider = divider;
        this.header = header;
        this.title = title;
        this.content = content;
    }
    public abstract void setNote(@Nullable NoteActivityModel note);
    public abstract void setViewModelLiveData(@Nullable LiveData<ThemeColors> viewModelLiveData);

}
