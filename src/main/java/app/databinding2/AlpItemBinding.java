/*
 * Declares the abstract base that an Android data-binding implementation extends for an item
 * layout with a title view and a subtitle view. It keeps the two views as final fields and four
 * @Bindable variables, and leaves setItem and setTitle for a subclass to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AlpItemBinding extends ViewDataBinding {
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected app.state.ThemeColors mItem;
    @Bindable
    protected Boolean mFlag;
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel mSection;

    /**
     * The views arrive already resolved from the inflated layout. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its table of observed-field slots.
     */
    protected AlpItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
        public abstract void setItem(@Nullable app.state.ThemeColors item);
        public abstract void setTitle(@Nullable String title);
}
