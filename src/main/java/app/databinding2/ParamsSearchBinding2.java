/*
 * Holds the views of a parameter search screen: an overlay, a back button, the search view, a
 * cancel text, a toolbar, a title, a search icon and the root layout. Two bindable inputs, both
 * LiveData of theme colours, are kept in protected fields. A concrete subclass implements the
 * abstract setters that fill those fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamsSearchBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final View overlayView;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ParamsSearchView searchView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ThemedToolbar toolbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatImageView searchIcon;
    // variables
    @Bindable
    protected LiveData<ThemeColors> mSearchLiveData;
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then keeps each of
     * the eight view references exactly as passed.
     */
    protected ParamsSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , View overlayView
            , AppCompatImageButton backButton
            , ParamsSearchView searchView
            , TextView cancelText
            , ThemedToolbar toolbar
            , ConstraintLayout rootLayout
            , TextView title
            , AppCompatImageView searchIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.backButton = backButton;
        this.searchView = searchView;
        this.cancelText = cancelText;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.title = title;
        this.searchIcon = searchIcon;
    }


    /**
     * Implemented by the subclass; accepts the LiveData holder or null.
     */
    public abstract void setSearchLiveData(@Nullable LiveData<ThemeColors> searchLiveData);

    /**
     * Takes a LiveData rather than a plain ThemeColors, even though the field name suggests a
     * value.
     */
    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

}
