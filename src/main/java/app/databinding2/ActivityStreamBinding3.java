/*
 * Declares the views and bindable variables of an activity stream item layout and leaves the two
 * setters to a concrete subclass. The constructor passes the binding component, root view and
 * observer slot count to ViewDataBinding. It then stores seven views in the order they are given,
 * which is not the field order. The two variables hold an ActivityModel and a LiveData of
 * ThemeColors.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

public abstract class ActivityStreamBinding3  extends ViewDataBinding  {

    public final ConstraintLayout container;
    public final LinearLayout header;
    public final FrameLayout footer;
    public final View divider;
    public final CornerOfflineCloudView offlineCloud;
    public final TextView subtitle;
    public final TextView title;
    @Bindable
    protected ActivityModel mActivity;
    @Bindable
    protected androidx.lifecycle.LiveData<app.state.ThemeColors> mViewState;

    /**
     * Subclasses must pass the views in this parameter order: header, subtitle, offline cloud,
     * container, footer, divider, title.
     */
    protected ActivityStreamBinding3(Object bindingComponent, View root, int localFieldCount
        , LinearLayout header
        , TextView subtitle
        , CornerOfflineCloudView offlineCloud
        , ConstraintLayout container
        , FrameLayout footer
        , View divider
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.header = header;
        this.footer = footer;
        this.divider = divider;
        this.offlineCloud = offlineCloud;
        this.subtitle = subtitle;
        this.title = title;
    }
    public abstract void setActivity(ActivityModel Activity);
    public abstract void setViewState(LiveData<ThemeColors> ViewState);

}
