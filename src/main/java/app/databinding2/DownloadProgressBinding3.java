/*
 * Abstract binding base for a download progress layout. It holds the container frame, badge and
 * icon images and progress bar that a subclass passes in, plus the bindable progressState that the
 * subclass applies in setProgressState.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;

public abstract class DownloadProgressBinding3 extends ViewDataBinding {


    public final FrameLayout container;
    public final ImageView badge;
    public final ImageView icon;
    @Bindable
    protected DownloadProgressButton.ProgressViewState progressState;
    public final ProgressBar progressBar;

    /**
     * The view arguments come from the subclass's mapped bindings array, and _localFieldCount is
     * the number of observable slots the subclass registers.
     */
    protected DownloadProgressBinding3(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView badge, ImageView icon, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.badge = badge;
        this.icon = icon;
        this.progressBar = progressBar;
    }


    public abstract void setProgressState(@Nullable DownloadProgressButton.ProgressViewState state);


}
