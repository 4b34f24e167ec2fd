// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the location state: the venue and floor-plan
// regions the engine is in, the ones last reported with a location, and the reporting of locations to the listener.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IALocation;
import com.alrirex.android.sdk.IARegion;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class CellBindingBase {
    public final FilterActionListener listener;
    public IARegion venueRegion;
    public IARegion floorPlanRegion;
    public IARegion reportedVenue;
    public IARegion reportedFloorPlan;

    public CellBindingBase(FilterActionListener listener) {
        this.listener = listener;
    }

    public static class Change {
        public final IARegion region;
        public final boolean venue;

        public Change(IARegion region, boolean venue) {
            this.region = region;
            this.venue = venue;
        }
    }

    /** Venue changes before floor-plan changes. */
    public static final Comparator<Change> changeOrder = (a, b) -> Boolean.compare(b.venue, a.venue);

    /** Adds a change when the current region is not the one last reported. */
    public static void collectChange(IARegion reported, IARegion current, List<Change> changes, boolean venue) {
        String reportedId = reported != null ? reported.getId() : null;
        String currentId = current != null ? current.getId() : null;
        if (!Objects.equals(reportedId, currentId)) {
            changes.add(new Change(current, venue));
        }
    }

    public void reportLocation(double lat, double lon, double bearing, double accuracy, int floor, double floorCertainty) {
        IARegion region = reportedFloorPlan != null ? reportedFloorPlan : reportedVenue;
        listener.onLocationChanged(new IALocation.Builder().withLatitude(lat).withLongitude(lon).withBearing((float) bearing)
                .withAccuracy(accuracy).withFloorLevel(floor).withRegion(region).build());
    }
}
