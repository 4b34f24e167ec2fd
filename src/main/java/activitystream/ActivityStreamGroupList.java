/*
 * Turns a list of activity stream groups into display sections, one per group and in the same
 * order. Each section orders its group's items by ordinal and then walks them, folding each run of
 * adjacent items that share an activity title into one entry that keeps the colour of the run's
 * first item. Entries hold their items sorted by ordinal and expose the activity models and a
 * colour parsed with a light grey fallback. All lists are built once in the constructors and
 * returned as they are by the getters.
 */
package activitystream;

import android.graphics.Color;
import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import app.upload2.ViewUtils;

public class ActivityStreamGroupList {

    /**
     * One section per input group, filled in the constructor and handed out directly by getGroups,
     * so callers share this list.
     */
    private final List<ActivityStreamSection> groups = new ArrayList<>();

    public ActivityStreamGroupList(List<ActivityStreamGroup> groupList) {

        for (ActivityStreamGroup groupModel : groupList) {
            groups.add(new ActivityStreamSection(groupModel));
        }
    }

    public List<ActivityStreamSection> getGroups() {
        return groups;
    }

    public static class ActivityStreamSection {
        private final List<ActivityStreamEntry> entries;
        private final String title;

        ActivityStreamSection(ActivityStreamGroup group) {

            title = group.getTitle();

            final Stack<ActivityStreamEntry> entryStack = new Stack<>();

            // sort items by ordinal
            Collections.sort(group.getItems(), ActivityStreamSection::compareByOrdinal);

            // Only the most recent entry is checked, so a title merges only with the run right
            // before it. Example by ordinal: A1, A2, B3, A4 gives entries A(1,2), B(3), A(4).
            // TextUtils.equals treats two null titles as equal.
            for (ActivityStreamItem item : group.getItems()) {
                final String entryTitle = item.getActivityModel().getTitle();
                final String entryColor = item.getActivityModel().getColorRaw();
                // add new line to existing entry
                if (!entryStack.empty() && TextUtils.equals(entryStack.peek().title, entryTitle)) {
                    entryStack.peek().addItem(item);
                } else {
                    // can't find entry -> add new one
                    ActivityStreamEntry newEntry = new ActivityStreamEntry(entryTitle, entryColor);
                    // The new entry takes its colour from the item that starts the run; later
                    // items of the same run do not change it.
                    newEntry.addItem(item);
                    entryStack.push(newEntry);
                }
            }

            // Copying the stack keeps push order, bottom first, so entries follow the ascending
            // ordinals of their first items.
            entries = new ArrayList<>(entryStack);
        }

        /**
         * Orders ascending by ordinal; the stable sort keeps items with equal ordinals in their
         * incoming order.
         */
        private static int compareByOrdinal(ActivityStreamItem o1, ActivityStreamItem o2) {
            return o1.getOrdinal() - o2.getOrdinal();
        }

        public List<ActivityStreamEntry> getEntries() {
            return entries;
        }

        public String getTitle() {
            return title;
        }


    }

    public static class ActivityStreamEntry {
        private final List<ActivityStreamItem> items = new ArrayList<>();
        private final String colorRaw, title;

        ActivityStreamEntry(String title, String colorRaw) {
            this.title = title;
            this.colorRaw = colorRaw;
        }

        public String getTitle3() {
            return title;
        }

        private static int compareByOrdinal(ActivityStreamItem o1, ActivityStreamItem o2) {
            return o1.getOrdinal() - o2.getOrdinal();
        }

        public void addItem(ActivityStreamItem item) {
            items.add(item);

            // sort items by ordinal
            Collections.sort(items, ActivityStreamEntry::compareByOrdinal);
        }

        public List<ActivityModel> getActivityModels() {
            List<ActivityModel> list = new ArrayList<>();
            for (ActivityStreamItem item : items) {
                list.add(item.getActivityModel());
            }
            return list;
        }

        /**
         * Color.LTGRAY is the fallback passed to parseColor, so an entry whose colour does not
         * parse, as hasColor reports, is drawn light grey.
         */
        public int getColorValue() {
            return ViewUtils.parseColor(colorRaw, Color.LTGRAY);
        }

        /** Whether the instance gave the entry a colour that parses (two fallbacks give one value only then). */
        public boolean hasColor() {
            return ViewUtils.parseColor(colorRaw, 0) == ViewUtils.parseColor(colorRaw, 1);
        }
    }
}
