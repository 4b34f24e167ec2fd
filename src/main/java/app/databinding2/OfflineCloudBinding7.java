/*
 * Abstract base binding for a frame that holds an offline cloud marker. It keeps final references
 * to the container and the marker view and declares no bindable variables or setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;

public abstract class OfflineCloudBinding7 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CornerOfflineCloudView offlineCloud;

    protected OfflineCloudBinding7(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, CornerOfflineCloudView offlineCloud) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.offlineCloud = offlineCloud;
    }

}
