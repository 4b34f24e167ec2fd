/*
 * Holds one point for the map clustering library: a fixed position plus a mutable title, snippet,
 * subtitle, color, rank, selection flag and template item. The renderer draws the template item
 * when a marker is refreshed as selected. The class does not override equals or hashCode, so maps
 * keyed by it, such as the renderer's item-to-cluster map, match by instance and not by position.
 */
package app.sgv.card;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

public class MapMarkerItem implements ClusterItem {
    private final LatLng position;
    private String title;
    private String snippet;
    private String subtitle;
    private int color;
    private int rank;
    private boolean selected;
    private ListTemplateItem templateItem;

    public ListTemplateItem getTemplateItem() {
        return this.templateItem;
    }

    public MapMarkerItem(LatLng position) {
        this.position = position;
    }

    /**
     * Every item reports the same z-index, 0, so stacking among items is left to the map.
     */
    @Override
    public Float getZIndex() {
        return 0.0f;
    }

    public String getSnippet() {
        return snippet;
    }
    public int getColor() {
        return color;
    }
    public int getRank() {
        return rank;
    }
    public boolean isSelected() {
        return selected;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
    @Override
    public String getTitle() {
        return title;
    }
    public void setSubtitle(String v) {
        subtitle = v;
    }
    public void setSelected(boolean v) {
        selected = v;
    }
    public void setTemplateItem(ListTemplateItem v) {
        templateItem = v;
    }
    public void setSnippet(String v) {
        snippet = v;
    }
    public void setColor(int v) {
        color = v;
    }
    public void setRank(int v) {
        rank = v;
    }
    public void setTitle(String v) {
        title = v;
    }
}
