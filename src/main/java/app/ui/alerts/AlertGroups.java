/*
 * Buckets alerts into groups keyed by type and returns them ordered by type priority for sectioned
 * display. add() folds the info type into success and the warning type into error before looking
 * up the group, so those alert types share one section with their counterpart. A group is created
 * on demand the first time its type appears, and alerts keep their insertion order within it.
 * getGroups() builds a new sorted list on every call from the current map.
 */
package app.ui.alerts;

import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertGroups {
    /**
     * Key is the folded type, so there is never an info or warning entry here.
     */
    private final Map<AlertModel.AlertType, AlertGroup> groupsByType = new HashMap<>();

    public void add(final AlertModel alert) {
        AlertModel.AlertType type = alert.getType();
        // Folding example: adding one info alert and one success alert yields a single success
        // group holding both, in the order they were added.
        if (type == AlertModel.AlertType.info) {
            type = AlertModel.AlertType.success;
        } else if (type == AlertModel.AlertType.warning) {
            type = AlertModel.AlertType.error;
        }
        AlertGroup group = groupsByType.get(type);
        if (group == null) {
            group = new AlertGroup(type);
            groupsByType.put(type, group);
        }
        group.add(alert);
    }

    /**
     * Alerts whose body is null are dropped silently and never reach any group; a null list would
     * throw when the loop starts.
     */
    public void addAll(final List<AlertModel> alerts) {
        for (final AlertModel alert : alerts) {
            if (alert.getBody() != null) {
                add(alert);
            }
        }
    }

    public void clear() {
        groupsByType.clear();
    }

    /**
     * Copies the map values and sorts them ascending by type priority, so the lowest priority
     * number comes first; callers receive a list they can modify without affecting the stored
     * groups.
     */
    public List<AlertGroup> getGroups() {
        final List<AlertGroup> groups = new ArrayList<>(groupsByType.values());
        Collections.sort(groups, (group0, group1) -> compareByPriority(group0, group1));
        return groups;
    }

    private static int compareByPriority(final AlertGroup one, final AlertGroup two) {
        // Subtraction gives negative, zero or positive as required by the comparator; for example,
        // priorities 1 and 3 give -2, placing the first group earlier.
        return one.type.getPriority() - two.type.getPriority();
    }

    /**
     * Holds the alerts of one folded type; getAlerts() returns the live internal list.
     */
    public static class AlertGroup {
        private final List<AlertModel> alerts = new ArrayList<>();
        private final AlertModel.AlertType type;

        public AlertGroup(final AlertModel.AlertType type) {
            this.type = type;
        }

        public void add(final AlertModel alert) {
            alerts.add(alert);
        }

        public AlertModel.AlertType getType() {
            return type;
        }

        public List<AlertModel> getAlerts() {
            return alerts;
        }
    }
}
