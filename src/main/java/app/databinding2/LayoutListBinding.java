/*
 * Abstract binding for a large list screen: header, empty text, three recycler lists, an included
 * item binding, a map view, an overlay, a progress view and a footer. It keeps a
 * CustomMapViewModel and a LiveData of ThemeColors, which subclasses set. The static inflate
 * methods are the entry point; they inflate LayoutIds.layout_list and return the binding produced
 * for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrorix.sdk.MPIMapView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.zalbebex.CustomMapViewModel;
import res.LayoutIds;
import app.state.ThemeColors;

public abstract class LayoutListBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView emptyView;
    public final View divider;
    public final RecyclerView itemList;
    public final Guideline guideline;
    public final ConstraintLayout headerLayout;
    public final RecyclerView secondList;
    /**
     * This is a nested binding for an included layout rather than a view, so its own views and
     * variables are reached through it.
     */
    public final ListItemBinding3 includedItem;
    public final MPIMapView mapView;
    public final View overlay;
    public final ImageView imageView;
    public final ProgressView progressView;
    public final ConstraintLayout footerLayout;
    public final AppCompatButton footerButton;
    public final RecyclerView footerList;
    @Bindable
    protected CustomMapViewModel report;
    @Bindable
    protected LiveData<ThemeColors> liveState;


    protected LayoutListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatButton actionButton, TextView titleView, ConstraintLayout rootLayout, ImageView iconView, TextView subtitleView, TextView emptyView,
                                View divider, RecyclerView itemList, Guideline guideline, ConstraintLayout headerLayout, RecyclerView secondList, ListItemBinding3 includedItem, MPIMapView mapView,
                                View overlay, ImageView imageView, ProgressView progressView, ConstraintLayout footerLayout, AppCompatButton footerButton, RecyclerView footerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.emptyView = emptyView;
        this.divider = divider;
        this.itemList = itemList;
        this.guideline = guideline;
        this.headerLayout = headerLayout;
        this.secondList = secondList;
        this.includedItem = includedItem;
        this.mapView = mapView;
        this.overlay = overlay;
        this.imageView = imageView;
        this.progressView = progressView;
        this.footerLayout = footerLayout;
        this.footerButton = footerButton;
        this.footerList = footerList;
    }


    /**
     * Uses the default binding component that DataBindingUtil holds, so callers need not supply
     * one.
     */
    public static LayoutListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static LayoutListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // itself. The cast assumes the layout maps to this binding type and throws
        // ClassCastException otherwise.
        return (LayoutListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_list, null, false, component);
    }


    /**
     * Implementations store the LiveData; how its values reach the views is decided there.
     */
    public abstract void setLiveState(LiveData<ThemeColors> liveData);


    /**
     * Implementations store the map view model for the layout's bindings.
     */
    public abstract void setReport(CustomMapViewModel customMapViewModel);
}
