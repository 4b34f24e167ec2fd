/*
 * Declares the view references and the bindable inputs that a concrete subclass of this binding
 * works with: a FieldChangesActivityModel and a LiveData of ThemeColors. Both setters are abstract
 * and are left to subclasses. The constructor passes the component, root and local field count to
 * ViewDataBinding and then stores each of the six views in a public final field.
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
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

public abstract class FieldChangesBinding extends ViewDataBinding {

    @Bindable
    protected FieldChangesActivityModel activityModel;
    /**
     * The theme arrives wrapped in LiveData, so its value may change after it is set, and a
     * subclass can observe those changes.
     */
    @Bindable
    protected LiveData<ThemeColors> themeColorsLive;
    public final CornerOfflineCloudView offlineCloudView;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout buttonRow;
    public final FrameLayout overlayFrame;
    public final View separatorView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected FieldChangesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CornerOfflineCloudView offlineCloudView, ConstraintLayout cardLayout, ConstraintLayout contentLayout,
                                  LinearLayout buttonRow, FrameLayout overlayFrame, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineCloudView = offlineCloudView;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.overlayFrame = overlayFrame;
        this.separatorView = separatorView;
    }

    public abstract void setActivityModel(FieldChangesActivityModel activityModel);

    public abstract void setThemeColorsLive(LiveData<ThemeColors> themeColorsLive);

}
