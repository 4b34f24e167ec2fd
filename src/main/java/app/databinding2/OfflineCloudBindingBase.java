/*
 * Holds the seven views of an offline notice layout as public final fields, so callers reach them
 * without lookups. A concrete subclass resolves the views and hands them to the protected
 * constructor. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding before it stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base of OfflineCloudBinding2: an offline notice (cloud, icon, title, message) in a root frame.
 * It has no variables. The views come in the order the subclass passes them.
 */
public abstract class OfflineCloudBindingBase extends ViewDataBinding {
    @NonNull
    public final CornerOfflineCloudView offlineCloudView;
    @NonNull
    public final AppCompatImageView offlineIcon;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ConstraintLayout offlineContent;
    @NonNull
    public final TextView offlineTitle;
    @NonNull
    public final TextView offlineMessage;
    @NonNull
    public final FrameLayout offlineFrame;

    /**
     * rootFrame and offlineFrame are both FrameLayout, so swapping them in the subclass call
     * compiles silently and binds each field to the other frame.
     */
    protected OfflineCloudBindingBase(Object bindingComponent, View root, int localFieldCount,
            CornerOfflineCloudView offlineCloudView, AppCompatImageView offlineIcon, FrameLayout rootFrame,
            ConstraintLayout offlineContent, TextView offlineTitle, TextView offlineMessage, FrameLayout offlineFrame) {
        super(bindingComponent, root, localFieldCount);
        this.offlineCloudView = offlineCloudView;
        this.offlineIcon = offlineIcon;
        this.rootFrame = rootFrame;
        this.offlineContent = offlineContent;
        this.offlineTitle = offlineTitle;
        this.offlineMessage = offlineMessage;
        this.offlineFrame = offlineFrame;
    }
}
