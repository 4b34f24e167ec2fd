/*
 * Abstract binding for a layout that combines an offline cloud view, a constraint container, a
 * frame, a title and a web view. It fixes each view in a final field at construction and leaves
 * applying the bindable theme-color object to subclasses through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class OfflineWebBinding extends ViewDataBinding {


    @Bindable
    protected ThemeColors mItem;


    public final CornerOfflineCloudView offlineCloud;
    public final ConstraintLayout container;
    public final FrameLayout frame;
    public final TextView title;
    public final VideoEnabledWebView webView;

    protected OfflineWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CornerOfflineCloudView offlineCloud
        , ConstraintLayout container
        , FrameLayout frame
        , TextView title
        , VideoEnabledWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineCloud = offlineCloud;
        this.container = container;
        this.frame = frame;
        this.title = title;
        this.webView = webView;
    }

    public abstract void setItem(@Nullable ThemeColors Item);
}
