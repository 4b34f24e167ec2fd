/*
 * Keeps the views of a cell that shows a title, a value and a Google Maps MapView as final fields.
 * A subclass fills them once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Views of the location cell: a title and value above a map, with the offline cloud marker. It
 * has no variables.
 */
public abstract class OfflineMapBindingBase extends ViewDataBinding {
    @NonNull
    public final CornerOfflineCloudView offlineCloudView;
    @NonNull
    public final ConstraintLayout mapContainer;
    @NonNull
    public final View mapOverlay;
    /**
     * A MapView needs its host to forward lifecycle calls to it; this class only exposes the view
     * and makes none of those calls.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    /**
     * title and value are both TextView, so swapping them in the subclass call compiles but shows
     * each text in the other's place.
     */
    protected OfflineMapBindingBase(Object bindingComponent, View root, int localFieldCount,
            CornerOfflineCloudView offlineCloudView, ConstraintLayout mapContainer, View mapOverlay,
            MapView mapView, FrameLayout rootLayout, TextView title, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.offlineCloudView = offlineCloudView;
        this.mapContainer = mapContainer;
        this.mapOverlay = mapOverlay;
        this.mapView = mapView;
        this.rootLayout = rootLayout;
        this.title = title;
        this.value = value;
    }
}
