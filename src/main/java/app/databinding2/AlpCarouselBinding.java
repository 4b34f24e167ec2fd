/*
 * Holds the views and bound inputs of a carousel section layout: seven view references fixed at
 * construction, and four bindable values kept in protected fields. A concrete subclass passes the
 * views to the constructor and implements the two abstract setters. getCarouselSection and the
 * subclass's binding code read those fields. The two Boolean flags have no setter here, so only
 * subclass code can change them.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;
import com.rd.PageIndicatorView;
import com.zennetec.mobilesky.utils.InterceptFrameLayout;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;

public abstract class AlpCarouselBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final InterceptFrameLayout interceptLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final View emptyStateView;
    // variables
    @Bindable
    protected AlpCarouselSectionModel mCarouselSection;
    @Bindable
    protected ThemeColors mCarouselItem;
    @Bindable
    protected Boolean mShowIndicator;
    @Bindable
    protected Boolean mShowNavigation;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then stores each view reference exactly as given.
     */
    protected AlpCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , InterceptFrameLayout interceptLayout
            , FrameLayout container
            , PageIndicatorView pageIndicator
            , TextView footerView
            , RecyclerView itemList
            , View emptyStateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.interceptLayout = interceptLayout;
        this.container = container;
        this.pageIndicator = pageIndicator;
        this.footerView = footerView;
        this.itemList = itemList;
        this.emptyStateView = emptyStateView;
    }


    /**
     * Implemented by the subclass; the argument may be null.
     */
    public abstract void setCarouselSection(@Nullable AlpCarouselSectionModel carouselSection);

    public abstract void setCarouselItem(@Nullable ThemeColors carouselItem);

    @Nullable
    public AlpCarouselSectionModel getCarouselSection() {
        return mCarouselSection;
    }
}
