/*
 * Holds a progress layout's container, two icons and its progress bar, passed in once by a
 * concrete subclass. It also holds a bindable progress view state, which no setter here writes.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.offline.DownloadDataProgress;

public abstract class DownloadProgressBinding extends ViewDataBinding  {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected DownloadDataProgress.ViewState mProgress;

    protected DownloadProgressBinding(Object _bindingComponent, View root, int localFieldCount
            , FrameLayout container
            , ImageView primaryIcon
            , ImageView secondaryIcon
            , ProgressBar progressBar
    ) {
        // localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.progressBar = progressBar;
    }
}
