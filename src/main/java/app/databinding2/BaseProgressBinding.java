/*
 * Declares the shared shape of a progress screen binding: the view references that a concrete
 * binding supplies, and four bindable values whose setters each subclass must implement. The
 * constructor only stores the views; all binding logic lives in subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class BaseProgressBinding
extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton actionButton;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Bindable
    protected int mBackgroundColor;

    @Bindable
    protected int mIconRes;

    /**
     * The theme arrives as live data, so a subclass can observe it and rebind when the value
     * changes, provided a lifecycle owner is set.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> mItems;

    @Bindable
    protected int mTextColor;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.ImageView imageView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.zennetec.sdk.mam.ui.views.TextView titleText;

    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final com.zennetec.nowviews.ThemedToolbar toolbar;

    protected BaseProgressBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout resultsLayout,
            androidx.appcompat.widget.AppCompatButton actionButton,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            android.widget.ProgressBar progressBar,
            android.widget.ImageView imageView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.zennetec.sdk.mam.ui.views.TextView titleText,
            com.google.android.material.appbar.AppBarLayout appBar,
            com.zennetec.nowviews.ThemedToolbar toolbar
    ) {
        // `_localFieldCount` tells the base binding how many observable fields the subclass
        // tracks, such as the live data held in `mItems`.
        super(_bindingComponent, _root, _localFieldCount);
        // The layout passed as `resultsLayout` is exposed as `rootLayout`.
        this.rootLayout = resultsLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    /**
     * Each abstract setter is expected to store its value in the matching field above and request
     * a rebind.
     */
    public abstract void setBackgroundColor(int backgroundColor);

    public abstract void setIconRes(int icon);

    public abstract void setTextColor(int textColor);

    public abstract void setItems(androidx.lifecycle.LiveData<ThemeColors> items);
}
