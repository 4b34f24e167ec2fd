/*
 * Binds the item_text layout, an image, a linear layout and six text views, to one ThemeColors
 * input. The static inflate methods create the layout and its binding together. The constructor
 * stores the view references. setItem is implemented by a subclass, and getItem reads the stored
 * theme back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemTextBinding extends ViewDataBinding {

    /**
     * Uses the default component from DataBindingUtil, so callers without a component of their own
     * can inflate with three arguments.
     */
    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates app.R.layout.item_text through inflateInternal and returns the binding typed as
     * ItemTextBinding; root and attachToRoot keep their LayoutInflater meaning.
     */
    @NonNull
    @Deprecated
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, app.R.layout.item_text, root, attachToRoot, component);
    }

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView footerText;
    // variables
    @Bindable
    protected ThemeColors mItem;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores the
     * eight view references unchanged.
     */
    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , LinearLayout rootLayout
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , TextView detailText
            , TextView statusText
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.footerText = footerText;
    }


    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }
}
