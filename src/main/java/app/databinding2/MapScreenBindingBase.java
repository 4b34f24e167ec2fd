/*
 * Abstract binding base for a map screen. It holds the back and action buttons, map view, list,
 * progress view, divider, container and a nested ToolbarBinding7 for the header. It declares three
 * bindable inputs, a panel view model, a status LiveData of ThemeColors and a map view model, with
 * setters left to subclasses. Static inflate helpers create the binding for LayoutIds.mapScreen.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.custommap.CustomMapViewModel2;
import app.custommap.MapViewModel;
import res.LayoutIds;
import app.state.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.dalrorix.sdk.MPIMapView;
import com.zennetec.nowviews.ProgressView;

public abstract class MapScreenBindingBase extends ViewDataBinding {

	public final AppCompatImageButton backButton;
	@Bindable protected CustomMapViewModel2 panelViewModel;
	@Bindable protected LiveData<ThemeColors> statusData;
	public final MPIMapView mapView;
	public final MaterialButton actionButton;
	public final ConstraintLayout container;
	public final View divider;
	/**
	 * A binding object of its own rather than a view, so the header's views are reached through
	 * it.
	 */
	public final ToolbarBinding7 header;
	@Bindable protected MapViewModel mapViewModel;
	public final RecyclerView list;
	public final ProgressView progress;

	protected MapScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, MPIMapView mapView, MaterialButton actionButton, ConstraintLayout container, View divider, RecyclerView list, ProgressView progress, ToolbarBinding7 header) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.mapView = mapView;
		this.actionButton = actionButton;
		this.container = container;
		this.divider = divider;
		this.list = list;
		this.progress = progress;
		this.header = header;
	}

	public abstract void setPanelViewModel(CustomMapViewModel2 panelViewModel);

	public abstract void setStatusData(LiveData<ThemeColors> statusData);

	public abstract void setMapViewModel(MapViewModel mapViewModel);

	public static MapScreenBindingBase inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Uses the process-wide default DataBindingComponent from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MapScreenBindingBase inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		// inflateInternal inflates LayoutIds.mapScreen and returns the binding mapped to that
		// layout, typed as this base class.
		return ViewDataBinding.<MapScreenBindingBase>inflateInternal(inflater, LayoutIds.mapScreen, root, attachToRoot, component);
	}
}
