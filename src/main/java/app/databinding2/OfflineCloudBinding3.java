/*
 * Abstract binding that only holds two views, a CornerOfflineCloudView and a FrameLayout, and
 * declares no bindable variables. A subclass supplies all binding behaviour.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;

public abstract class OfflineCloudBinding3 extends ViewDataBinding {

    @NonNull
    public final CornerOfflineCloudView offlineCloud;
    @NonNull
    public final FrameLayout container;

    protected OfflineCloudBinding3(Object bindingComponent, View root, int localFieldCount, CornerOfflineCloudView offlineCloud, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.offlineCloud = offlineCloud;
        this.container = container;
    }
}
