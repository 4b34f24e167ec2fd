/*
 * Declares the views of a profile header and three bindable values: an AlpViewModel, a LiveData of
 * ThemeColors and a UserModel. Their setters are left to subclasses, and the constructor only
 * stores the views and the included binding it receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.homepage.AlpViewModel;
import app.state.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.nass.compose.SearchIconWithTooltipComposeView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    /**
     * includedView is the binding of an included layout, not a view, so the header's user details
     * are reached through its fields.
     */
    @NonNull
    public final UserHeaderBinding includedView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SearchIconWithTooltipComposeView searchIcon;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final NowImageView logoImage;
    @NonNull
    public final ThemedToolbar toolbar;
    @NonNull
    public final TextView titleText;
    /**
     * None of the three bindable fields has a getter here, so only subclasses and classes in this
     * package read them.
     */
    @Bindable
    protected AlpViewModel mViewModel;
    @Bindable
    protected LiveData<ThemeColors> mData;
    @Bindable
    protected UserModel mUser;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observed slots a subclass can
     * register; the views are stored as they are passed.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UserHeaderBinding includedView, ConstraintLayout rootLayout, LinearLayout container,
        SearchIconWithTooltipComposeView searchIcon, AppCompatImageView avatarImage,
        NowImageView logoImage, ThemedToolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedView = includedView;
        this.rootLayout = rootLayout;
        this.container = container;
        this.searchIcon = searchIcon;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable AlpViewModel viewModel);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    /**
     * Unlike data, user is a plain model object rather than a LiveData.
     */
    public abstract void setUser(@Nullable UserModel user);
}
