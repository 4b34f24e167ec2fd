/*
 * Base binding for the mentions screen layout. It exposes twelve views and the binding of an
 * included toolbar layout as final fields, plus three bindable values that a generated subclass
 * maps onto the views. Two of the values are LiveData, a Boolean for visibility and a ThemeColors
 * for theming, while the search view model is a plain reference. Callers supply all three through
 * the abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import mention.MentionSearchViewModel;
import app.state.ThemeColors;

public abstract class MentionsFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final BannerMessageView bannerView;
    public final ConstraintLayout composerLayout;
    public final MentionsEditText mentionsEditor;
    public final ConstraintLayout contentLayout;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final SwitchCompat switchView;
    /**
     * This is a nested binding object rather than a view, so the toolbar's own views are reached
     * through it.
     */
    public final ToolbarPostBinding toolbarLayout;
    public final TextView headerView;
    public final TextView footerView;
    public final View divider;
    @Bindable
    protected LiveData<Boolean> mVisible;
    @Bindable
    protected LiveData<ThemeColors> mState;
    @Bindable
    protected MentionSearchViewModel mData;

    protected MentionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            BannerMessageView bannerView,
            ConstraintLayout composerLayout, MentionsEditText mentionsEditor,
            ConstraintLayout contentLayout, TextView emptyView,
            RecyclerView recyclerView, CoordinatorLayout coordinatorLayout,
            SwitchCompat switchView, ToolbarPostBinding toolbarLayout, TextView headerView,
            TextView footerView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
        this.composerLayout = composerLayout;
        this.mentionsEditor = mentionsEditor;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.switchView = switchView;
        this.toolbarLayout = toolbarLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        this.divider = divider;
    }

    /**
     * These setters are the outside way to supply the three bindable values, since the fields
     * themselves are protected.
     */
    public abstract void setVisible(LiveData<Boolean> visible);

    public abstract void setState(LiveData<ThemeColors> state);

    public abstract void setViewModel(MentionSearchViewModel viewModel);

}
