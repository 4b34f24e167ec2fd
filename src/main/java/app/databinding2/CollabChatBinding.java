/*
 * Base data-binding class for a chat discussion entry, holding final references to its avatar,
 * action icons, text views, reply button and layouts. The discussion model, an expanded flag and
 * LiveData-wrapped theme colours are @Bindable fields filled through abstract setters that a
 * concrete subclass implements. Unlike CardListItemBinding, no getters are declared here, so the
 * stored values are read only by subclasses or this package.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class CollabChatBinding extends ViewDataBinding {

    @NonNull
    public final NowImageView avatarView;
    @NonNull
    public final NowImageView shareIcon;
    @NonNull
    public final NowImageView replyIcon;
    @NonNull
    public final NowImageView moreIcon;
    @NonNull
    public final NowImageView bookmarkIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final AppCompatButton replyButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView dateView;
    @Bindable
    protected LiveData<ThemeColors> viewModelLiveData;
    @Bindable
    protected CollabChatDiscussionModel discussion;
    @Bindable
    protected Boolean expanded;

    /**
     * Thirteen views are assigned one by one in parameter order. That order must match the
     * subclass call, because five share NowImageView and five share TextView, so a swap would
     * still compile and bind the wrong view.
     */
    protected CollabChatBinding(Object bindingComponent, View root, int localFieldCount,
            NowImageView avatarView, NowImageView shareIcon, NowImageView replyIcon,
            NowImageView moreIcon, NowImageView bookmarkIcon, TextView titleView,
            TextView subtitleView, TextView timeView, LinearLayout actionsLayout,
            AppCompatButton replyButton, ConstraintLayout rootLayout, TextView nameView,
            TextView dateView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.shareIcon = shareIcon;
        this.replyIcon = replyIcon;
        this.moreIcon = moreIcon;
        this.bookmarkIcon = bookmarkIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.actionsLayout = actionsLayout;
        this.replyButton = replyButton;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.dateView = dateView;
    }

    /**
     * Abstract setters; each subclass decides how the stored value reaches the views and when a
     * rebind is requested.
     */
    public abstract void setDiscussion(@Nullable CollabChatDiscussionModel discussion);

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setViewModelLiveData(
            @Nullable LiveData<ThemeColors> viewModelLiveData);
}
