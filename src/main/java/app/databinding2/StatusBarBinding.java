/*
 * Abstract data-binding base for a status bar. It holds a title, subtitle, badge text, action
 * button and container, plus a nullable bindable LiveData of ThemeColors. The constructor forwards
 * the owner, the root and the observed field count to ViewDataBinding, then stores the five view
 * references, which stay fixed.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class StatusBarBinding extends ViewDataBinding
{
    @Nullable
    @Bindable
    protected LiveData<ThemeColors> statusData;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView badgeView;

    protected StatusBarBinding(
        Object userActivity,
        View root,
        int localFieldCount,
        TextView titleView,
        ConstraintLayout container,
        Button actionButton,
        TextView subtitleView,
        TextView badgeView
    )
    {
        super( userActivity, root, localFieldCount );
        this.titleView = titleView;
        this.container = container;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }

    /**
     * statusData is nullable, so an implementation must handle both a null stream and a null
     * current value.
     */
    public abstract void setStatusData( LiveData<ThemeColors> statusModel );
}
