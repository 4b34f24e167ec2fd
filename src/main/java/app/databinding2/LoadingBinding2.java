/*
 * Abstract binding base for a loading screen. It stores a frame container, a progress bar and
 * eight fields of other types from this package, all handed in by a subclass, and declares one
 * bindable input, a LiveData of ThemeColors. The constructor only forwards to ViewDataBinding and
 * assigns each field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class LoadingBinding2 extends ViewDataBinding {

    public final ContentCardBinding toolbar;

    public final ToolbarActionsBinding2 emptyView;

    public final ImageButtonBinding3 contentView;

    public final AbstractGuidedBinding footerView;

    public final FrameLayout container;

    public final ActionBindingBase header;

    public final ButtonBinding3 footer;

    public final CardButtonBinding banner;

    public final ProgressBar progressBar;

    public final ItemCardBinding list;

    /**
     * No getter is declared for this field; it can be set through the abstract setState.
     */
    @Bindable
    protected LiveData<ThemeColors> liveState;

    /**
     * Each argument is stored in the field of the same name without a null check, so the argument
     * order must match the subclass's call.
     */
    protected LoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ContentCardBinding toolbar, ToolbarActionsBinding2 emptyView,
            ImageButtonBinding3 contentView, AbstractGuidedBinding footerView, FrameLayout container,
            ActionBindingBase header, ButtonBinding3 footer, CardButtonBinding banner,
            ProgressBar progressBar, ItemCardBinding list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.container = container;
        this.header = header;
        this.footer = footer;
        this.banner = banner;
        this.progressBar = progressBar;
        this.list = list;
    }

    public abstract void setState(LiveData<ThemeColors> liveState);
}
