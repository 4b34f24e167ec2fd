/*
 * Declares the typed binding for an app shell screen. A concrete subclass passes the views it has
 * already located to the protected constructor, which stores them in public final fields so
 * callers can reach them directly. Two bindable properties hold the theme colors as LiveData and a
 * search view model. Only the theme colors have a declared setter here, and each subclass must
 * implement it.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;

import app.globalsearch.SearchViewModel;
import app.state.ThemeColors;

/**
 * Abstract: it holds only view references and bindable state, while the concrete subclass supplies
 * setState and the actual binding work.
 */
public abstract class AppShellBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final BannerMessageView bannerMessage;
    public final AppCompatImageButton menuButton;
    public final FragmentContainerView panelOne;
    public final FragmentContainerView panelTwo;
    public final FragmentContainerView panelThree;
    public final AppCompatImageButton leftButton;
    public final AppCompatImageButton rightButton;
    public final EditText searchField;
    public final ConstraintLayout contentContainer;
    public final ThemedToolbar toolbar;
    // view models
    @Bindable
    protected LiveData<ThemeColors> state;
    @Bindable
    protected SearchViewModel viewModel;

    public abstract void setState(LiveData<ThemeColors> state);

    /**
     * localFieldCount goes straight to ViewDataBinding and must equal the number of observable
     * fields the subclass tracks. Each view argument must be the matching view from the inflated
     * layout, because the constructor stores it as given without checking.
     */
    protected AppShellBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , BannerMessageView bannerMessage
        , AppCompatImageButton menuButton
        , FragmentContainerView panelOne
        , FragmentContainerView panelTwo
        , FragmentContainerView panelThree
        , AppCompatImageButton leftButton
        , AppCompatImageButton rightButton
        , EditText searchField
        , ConstraintLayout contentContainer
        , ThemedToolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bannerMessage = bannerMessage;
        this.menuButton = menuButton;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.searchField = searchField;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

}
