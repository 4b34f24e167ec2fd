/*
 * Draws clustered and single map markers with bitmaps from two ClusterIconGenerator instances, one
 * plain and one selected-style, plus an SgvCardSnapshotter for template cards. The onBefore hooks
 * build icons for new markers and the update hooks rebuild them for reused ones. Both paths choose
 * the selected style when any item is selected and take the color of the first item.
 * onClustersChanged rebuilds an item-to-cluster map, so the refresh methods can reach the cluster
 * marker of an item that has no marker of its own. Camera-idle events forward the visible bounds
 * to an optional listener.
 */
package app.sgv.card;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import app.bottomsheet.LatLngBoundsListener;
import app.settings2.SettingsFlags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MarkerClusterRenderer extends DefaultClusterRenderer<MapMarkerItem> implements GoogleMap.OnCameraIdleListener {
    private final ClusterIconGenerator normalIcons;
    private final ClusterIconGenerator selectedIcons;
    private final GoogleMap map;
    private final Context context;
    private final SgvCardSnapshotter templateIcons;
    private LatLngBoundsListener mapScreen;
    /**
     * This map is refilled from scratch on every onClustersChanged. Each item maps to the cluster
     * that held it in the latest set, including single-item clusters.
     */
    private final Map<MapMarkerItem, Cluster<MapMarkerItem>> markerByItem = new HashMap<>();

    public MarkerClusterRenderer(
        Context context,
        GoogleMap map,
        ClusterManager<MapMarkerItem> clusterManager,
        javax.inject.Provider<app.state.ThemeColors> themeColors,
        SettingsFlags settingsFlags,
        javax.inject.Provider<AppseeAnalytics> appseeAnalytics
    ) {
        super(context, map, clusterManager);
        this.context = context;
        this.map = map;
        this.normalIcons = new ClusterIconGenerator(context, false, themeColors);
        this.selectedIcons = new ClusterIconGenerator(context, true, themeColors);
        this.templateIcons = new SgvCardSnapshotter(context, SgvDefaults.getDefaultModel(), themeColors, settingsFlags, appseeAnalytics);
    }

    /**
     * Returns the color of whichever item the cluster's collection yields first, or 0 for an empty
     * cluster. The loop never gets past its first pass.
     */
    private int firstItemColor(Cluster<MapMarkerItem> cluster) {
        for (MapMarkerItem item : cluster.getItems()) {
            return item.getColor();
        }
        return 0;
    }

    private Bitmap createClusterIcon(Cluster<MapMarkerItem> cluster, boolean selected, int color) {
        // A null cluster gives empty text, so the generator draws a plain marker with no count.
        // Otherwise the text is the item count, for example 7 items give "7".
        String text = cluster != null ? String.valueOf(cluster.getSize()) : "";
        // The pin layout needs exact LatLng equality between every item and the cluster position,
        // so items a tiny distance apart count as different.
        boolean samePosition = cluster != null && allSamePosition(cluster);
        return selected
            ? this.selectedIcons.createIcon(text, color, samePosition)
            : this.normalIcons.createIcon(text, color, samePosition);
    }

    private boolean allSamePosition(Cluster<MapMarkerItem> cluster) {
        for (MapMarkerItem item : cluster.getItems()) {
            if (!item.getPosition().equals(cluster.getPosition())) {
                return false;
            }
        }
        return true;
    }

    private void applyIcon(Marker marker, Bitmap bitmap) {
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MapMarkerItem> cluster, MarkerOptions markerOptions) {
        int color = firstItemColor(cluster);
        // One selected item is enough to draw the whole cluster in the selected style.
        boolean selected = false;
        for (MapMarkerItem item : cluster.getItems()) {
            if (item.isSelected()) {
                selected = true;
                break;
            }
        }
        Bitmap icon = createClusterIcon(cluster, selected, color);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    public void onCameraIdle() {
        if (this.mapScreen != null) {
            this.mapScreen.onBoundsChanged(this.map.getProjection().getVisibleRegion().latLngBounds);
        }
    }

    @Override
    protected void onClusterUpdated(Cluster<MapMarkerItem> cluster, Marker marker) {
        if (marker != null) {
            super.onClusterUpdated(cluster, marker);
            int color = firstItemColor(cluster);
            boolean selected = false;
            for (MapMarkerItem item : cluster.getItems()) {
                if (item.isSelected()) {
                    selected = true;
                    break;
                }
            }
            Bitmap icon = createClusterIcon(cluster, selected, color);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MapMarkerItem> cluster) {
        // Any group of two or more items is drawn as a cluster. A single item gets its own marker
        // through the item hooks.
        return cluster.getSize() > 1;
    }

    public void refreshMarker(MapMarkerItem item, boolean selected) {
        // An item hidden inside a cluster has no marker of its own, so the marker of the cluster
        // it was mapped to in the last onClustersChanged is used instead. If neither is found, the
        // marker stays null and applyIcon ignores it.
        Marker marker = getMarker(item);
        if (marker == null) {
            marker = getMarker(this.markerByItem.get(item));
        }
        // When selected is true, the item's template card is drawn. When false, the item is
        // redrawn as a plain marker, whereas refreshSelectedMarker draws it in the selected style.
        if (selected) {
            applyTemplateIcon(item.getTemplateItem(), marker);
        } else {
            applyNormalIcon(marker, item.getColor());
        }
    }

    public void applyNormalIcon(Marker marker, int color) {
        // getCluster gives the cluster behind a cluster marker, so the count text and pin flag
        // follow that cluster. When it yields null, the icon has no text.
        applyIcon(marker, createClusterIcon(getCluster(marker), false, color));
    }

    public void refreshSelectedMarker(MapMarkerItem item, boolean selected) {
        Marker marker = getMarker(item);
        if (marker == null) {
            marker = getMarker(this.markerByItem.get(item));
        }
        if (selected) {
            applyTemplateIcon(item.getTemplateItem(), marker);
        } else {
            applySelectedIcon(marker, item.getColor());
        }
    }

    public void applySelectedIcon(Marker marker, int color) {
        applyIcon(marker, createClusterIcon(getCluster(marker), true, color));
    }

    public void applyTemplateIcon(ListTemplateItem item, Marker marker) {
        applyIcon(marker, this.templateIcons.renderItem(item));
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<MapMarkerItem>> clusters) {
        // The superclass runs first, then the map is rebuilt from the new set so that no item
        // keeps a stale cluster.
        super.onClustersChanged(clusters);
        this.markerByItem.clear();
        for (Cluster<MapMarkerItem> cluster : clusters) {
            for (MapMarkerItem item : cluster.getItems()) {
                this.markerByItem.put(item, cluster);
            }
        }
    }

    @Override
    protected void onBeforeClusterItemRendered(MapMarkerItem item, MarkerOptions markerOptions) {
        int color = item.getColor();
        // Single items never show text, so the icon takes the no-text branch where only the marker
        // icon is visible.
        Bitmap icon = item.isSelected()
            ? this.selectedIcons.createIcon("", color, false)
            : this.normalIcons.createIcon("", item.getColor(), false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    protected void onClusterItemRendered(MapMarkerItem item, Marker marker) {
        timber.log.Timber.d("MAP: onClusterItemRendered called");
        super.onClusterItemRendered(item, marker);
        // The tag marks markers that finished item rendering, and onClusterItemUpdated changes
        // icons only on tagged markers.
        marker.setTag("marker");
    }

    @Override
    protected void onClusterItemUpdated(MapMarkerItem item, Marker marker) {
        timber.log.Timber.d("MAP: onClusterItemUpdated called");

        int color = item.getColor();
        Bitmap icon = item.isSelected()
            ? selectedIcons.createIcon("", color, false)
            : normalIcons.createIcon("", item.getColor(), false);
        // The new icon is built even when the tag is null but applied only when it is not.
        if (marker.getTag() != null) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
        }
    }

    /**
     * A new listener replaces any earlier one. Passing null makes onCameraIdle stop reporting
     * bounds.
     */
    public void setMapScreen(LatLngBoundsListener listener) {
        this.mapScreen = listener;
    }
}
