/*
 * Abstract base for a push notification item binding. It keeps final references to eleven views,
 * from the container and body to the footer, badge and timestamp. It also holds two bindable
 * inputs, the notification wrapper and a LiveData of theme colors. Subclasses fill these inputs
 * through the two abstract setters and apply them to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper;
import com.zennetec.sdk.ui.views.NowImageView;
import app.state.ThemeColors;

public abstract class PushNotificationBinding extends ViewDataBinding {
    @Bindable
    protected PushNotificationWrapper mPushNotification;
    @Bindable
    protected LiveData<ThemeColors> mViewState;
    @NonNull
    public final TextView actionLabel;
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout body;
    @NonNull
    public final NowImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final TextView title;

    /**
     * Each view argument is stored unchanged in the field of the same name. The local field count
     * goes to the parent, which uses it to size its observer slots.
     */
    protected PushNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionLabel, TextView badge,
                                      TextView footerLabel, ConstraintLayout container, LinearLayout body, NowImageView image, TextView subtitle,
                                      View divider, TextView timestamp, LinearLayout footer, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLabel = actionLabel;
        this.badge = badge;
        this.footerLabel = footerLabel;
        this.container = container;
        this.body = body;
        this.image = image;
        this.subtitle = subtitle;
        this.divider = divider;
        this.timestamp = timestamp;
        this.footer = footer;
        this.title = title;
    }

    public abstract void setPushNotification(@Nullable PushNotificationWrapper pushNotification);


    public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);
}
