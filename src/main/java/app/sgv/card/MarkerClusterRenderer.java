package app.sgv.card;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.MarkerOptions;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import app.bottomsheet.LatLngBoundsListener;
import app.settings2.SettingsFlags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Draws clusters and single items with count or pin icons, and swaps in a rendered template card
 * when an item is selected.
 */
public class MarkerClusterRenderer extends d9.f<MapMarkerItem> implements g5.c.c_2 {
    private final ClusterIconGenerator normalIcons;
    private final ClusterIconGenerator selectedIcons;
    private final g5.c map;
    private final Context context;
    private final SgvCardSnapshotter templateIcons;
    private LatLngBoundsListener mapScreen;
    /**
     * Rebuilt on every cluster pass so an item whose own marker is absent can still be resolved to
     * the cluster marker that contains it.
     */
    private final Map<MapMarkerItem, b9.a_2<MapMarkerItem>> markerByItem = new HashMap<>();

    public MarkerClusterRenderer(
        Context context,
        g5.c map,
        b9.c<MapMarkerItem> clusterManager,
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
     * Color of whichever item iteration yields first; 0 for an empty cluster, so a cluster's tint
     * depends on iteration order.
     */
    private int firstItemColor(b9.a_2<MapMarkerItem> cluster) {
        for (MapMarkerItem item : cluster.b()) {
            return item.getColor();
        }
        return 0;
    }

    /**
     * A null cluster yields empty text, which the generator draws as a plain pin without a count.
     */
    private Bitmap createClusterIcon(b9.a_2<MapMarkerItem> cluster, boolean selected, int color) {
        String text = cluster != null ? String.valueOf(cluster.getSize()) : "";
        boolean samePosition = cluster != null && allSamePosition(cluster);
        return selected
            ? this.selectedIcons.createIcon(text, color, samePosition)
            : this.normalIcons.createIcon(text, color, samePosition);
    }

    /**
     * True only when every item sits exactly at the cluster's position; LatLng equality is exact,
     * so nearby but distinct points return false.
     */
    private boolean allSamePosition(b9.a_2<MapMarkerItem> cluster) {
        for (MapMarkerItem item : cluster.b()) {
            if (!item.getPosition().equals(cluster.getPosition())) {
                return false;
            }
        }
        return true;
    }

    private void applyIcon(i5.g marker, Bitmap bitmap) {
        if (marker != null) {
            marker.k(i5.c.a(bitmap));
        }
    }

    @Override
    protected void Y(b9.a_2<MapMarkerItem> cluster, MarkerOptions markerOptions) {
        int color = firstItemColor(cluster);
        boolean selected = false;
        for (MapMarkerItem item : cluster.b()) {
            if (item.isSelected()) {
                selected = true;
                break;
            }
        }
        Bitmap icon = createClusterIcon(cluster, selected, color);
        markerOptions.X(i5.c.a(icon));
    }

    @Override
    public void c() {
        if (this.mapScreen != null) {
            this.mapScreen.onBoundsChanged(this.map.f().a().e);
        }
    }

    @Override
    protected void c0(b9.a_2<MapMarkerItem> cluster, i5.g marker) {
        if (marker.c() != null) {
            super.c0(cluster, marker);
            int color = firstItemColor(cluster);
            boolean selected = false;
            for (MapMarkerItem item : cluster.b()) {
                if (item.isSelected()) {
                    selected = true;
                    break;
                }
            }
            Bitmap icon = createClusterIcon(cluster, selected, color);
            marker.k(i5.c.a(icon));
        }
    }

    @Override
    protected boolean e0(b9.a_2 cluster) {
        return cluster.getSize() > 1;
    }

    /**
     * Looks up the item's own marker first, then falls back to its enclosing cluster marker.
     * Selected shows the template card; otherwise the normal icon.
     */
    public void refreshMarker(MapMarkerItem item, boolean selected) {
        i5.g marker = P(item);
        if (marker == null) {
            marker = O(this.markerByItem.get(item));
        }
        if (selected) {
            applyTemplateIcon(item.getTemplateItem(), marker);
        } else {
            applyNormalIcon(marker, item.getColor());
        }
    }

    public void applyNormalIcon(i5.g marker, int color) {
        applyIcon(marker, createClusterIcon(J(marker), false, color));
    }

    /**
     * Same lookup as refreshMarker, but the unselected branch draws the selected-style icon.
     */
    public void refreshSelectedMarker(MapMarkerItem item, boolean selected) {
        i5.g marker = P(item);
        if (marker == null) {
            marker = O(this.markerByItem.get(item));
        }
        if (selected) {
            applyTemplateIcon(item.getTemplateItem(), marker);
        } else {
            applySelectedIcon(marker, item.getColor());
        }
    }

    public void applySelectedIcon(i5.g marker, int color) {
        applyIcon(marker, createClusterIcon(J(marker), true, color));
    }

    public void applyTemplateIcon(ListTemplateItem item, i5.g marker) {
        applyIcon(marker, this.templateIcons.renderItem(item));
    }

    @Override
    public void i(Set<? extends b9.a_2<MapMarkerItem>> clusters) {
        // Base rendering runs first, then the item-to-cluster index is rebuilt from scratch so
        // stale clusters from a previous pass are dropped.
        super.i(clusters);
        this.markerByItem.clear();
        for (b9.a_2<MapMarkerItem> cluster : clusters) {
            for (MapMarkerItem item : cluster.b()) {
                this.markerByItem.put(item, cluster);
            }
        }
    }

    @Override
    protected void X(MapMarkerItem item, MarkerOptions markerOptions) {
        int color = item.getColor();
        Bitmap icon = item.isSelected()
            ? this.selectedIcons.createIcon("", color, false)
            : this.normalIcons.createIcon("", item.getColor(), false);
        markerOptions.X(i5.c.a(icon));
    }

    @Override
    protected void Z(MapMarkerItem item, i5.g marker) {
        timber.log.Timber.b("MAP: onClusterItemRendered called");
        super.Z(item, marker);
        marker.p("marker");
    }

    @Override
    protected void a0(MapMarkerItem item, i5.g marker) {
        timber.log.Timber.b("MAP: onClusterItemUpdated called");

        int color = item.getColor();
        Bitmap icon = item.isSelected()
            ? selectedIcons.createIcon("", color, false)
            : normalIcons.createIcon("", item.getColor(), false);
        // The new icon is built even when c() is null but applied only when it is not.
        if (marker.c() != null) {
            marker.k(i5.c.a(icon));
        }
    }

    public void setMapScreen(LatLngBoundsListener listener) {
        this.mapScreen = listener;
    }
}
