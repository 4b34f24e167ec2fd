package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.state.ThemeColors;
import app.upload2.UploadFile;

/**
 * Base class for the item detail layout binding.
 */
public abstract class ItemDetailBinding2 extends ViewDataBinding {
    /**
     * Views are assigned once by the constructor from whatever the subclass passes in, and are
     * final, so they cannot be swapped after inflation.
     */
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final NowImageView image;

    /**
     * A LiveData rather than a plain value, so a subclass can register it and rebind whenever its
     * colours change, without setTheme being called again.
     */
    @Bindable
    protected LiveData<ThemeColors> theme;

    /**
     * Read by subclasses during binding; set it only through setItem so the subclass marks its
     * dirty state and schedules a rebind.
     */
    @Bindable
    protected UploadFile item;

    /**
     * Initialize the base class so that subclasses can set all of their fields.
     */
    protected ItemDetailBinding2(Object component, View view, int bindingLayoutId, ImageButton actionButton,
                                 View divider, RecyclerView list, TextView titleText, TextView subtitleText,
                                 TextView footerText, ConstraintLayout container, ConstraintLayout content,
                                 ProgressBar progress, TextView emptyText, NowImageView image) {
        // Must come first: the superclass constructor has to run before the view fields are
        // assigned.
        super(component, view, bindingLayoutId);
        this.actionButton = actionButton;
        this.divider = divider;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.container = container;
        this.content = content;
        this.progress = progress;
        this.emptyText = emptyText;
        this.image = image;
    }

    /**
     * Sets the variable {@code theme}.
     *
     * @param theme the new value to assign to the variable {@code theme}
     */
    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

    /**
     * Sets the variable {@code item}.
     *
     * @param item the new value to assign to the variable {@code item}
     */
    public abstract void setItem(@Nullable UploadFile item);

    /**
     * Inflates the view hierarchy for this binding and sets the given component as the
     * optional component for this binding.
     *
     * @param inflater      The LayoutInflater that will be used to inflate the view hierarchy for
     *                      this binding.
     * @param root          An optional view to be the parent of the generated hierarchy (if
     *                      {@code attachToRoot} is true), or else simply an object that provides a
     *                      set of LayoutParams values for the root of the returned hierarchy (if
     *                      {@code attachToRoot} is false.)
     * @param attachToRoot  Pass true if the inflated view hierarchy should be attached to the {@code root} parameter.
     *                      If false, {@code root} is only used to create the correct subclass of LayoutParams for
     *                      the root view in the XML.
     * @param component     Optional component to be set to the returned binding.
     * @return The instance of the ItemDetailBinding2 for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static ItemDetailBinding2 inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @NonNull Object component) {
        // The upload list's file row, bound by ParameterListBinding (item_detail is ItemDetailBinding3's action row).
        return (ItemDetailBinding2) ViewDataBinding.inflateInternal(inflater, com.zennetec.mobilesky.R.layout.upload_file_item, root,
                attachToRoot, component);
    }

    /**
     * Inflates the view hierarchy for this binding with the default component.
     *
     * @param inflater     The LayoutInflater that will be used to inflate the view hierarchy for this
     *                     binding.
     * @param container    An optional view to be the parent of the generated hierarchy (if {@code forceAttach} is true),
     *                     or else simply an object that provides a set of LayoutParams values for the root of the
     *                     returned hierarchy (if {@code forceAttach} is false.)
     * @param forceAttach  Pass true if the inflated view hierarchy should be attached to the {@code container} parameter.
     *                     If false, {@code container} is only used to create the correct subclass of LayoutParams for
     *                     the root view in the XML.
     * @return The instance of the ItemDetailBinding2 for the inflated layout.
     */
    @NonNull
    public static ItemDetailBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean forceAttach) {
        // Uses the process-wide default component, so any binding adapters in that component apply
        // to the inflated views.
        return inflateWithComponent(inflater, container, forceAttach, DataBindingUtil.getDefaultComponent());
    }
}
