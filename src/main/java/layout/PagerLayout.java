/*
 * Computes pixel offsets for pager items from a LayoutConfig and turns a swipe fraction into a
 * selected index plus offset. getOffset picks the axis by orientation; along that axis
 * computeOffset walks the items, across it getItemSize gives padding, and getHorizontalOffset or
 * getVerticalOffset then add height or offsetX. resolveSelection writes the settled index back
 * through config.setColumns, so it mutates the config it is given.
 */
package layout;

import android.util.Pair;

import animation.AnimationType;
import ui.layout.LayoutConfig;
import ui.layout.Orientation;

public class PagerLayout {

    public static int getOffset(LayoutConfig config, int i) {
        if (config == null) return 0;
        return (config.getOrientation() == Orientation.HORIZONTAL)
                ? getHorizontalOffset(config, i)
                : getVerticalOffset(config, i);
    }

    private static int computeOffset(LayoutConfig config, int i) {
        int total = config.getSpanCount();
        int gap = config.getPadding();
        int width = config.getMinSize();
        int offset = config.getWidth();

        int pos = 0;

        // Each step adds padding plus half of minSize to reach item j, then padding, width and
        // that half again to pass it. With padding 10, minSize 20 and width 100, index 1 gives 20,
        // then 140, then 160.
        for (int j = 0; j < total; j++) {
            int half = width / 2;
            pos += gap + half;
            if (i == j) return pos;

            int prev = gap + offset + half;
            pos += prev;
        }

        // Reached only when i lies outside 0..spanCount-1; the full run is returned, plus twice
        // the padding for DROP.
        if (config.getScaleType() == AnimationType.DROP) {
            pos += (gap * 2);
        }

        return pos;
    }

    /**
     * Get the selected item and the position offset for the given position.
     *
     * @param config    The configuration
     * @param selected  Current position
     * @param position  The new position offset (0f - 1f)
     * @param swap      Whether the positions run in reverse order
     * @return The new selection and its offset.
     */
    public static Pair<Integer, Float> resolveSelection(LayoutConfig config,
                                                        int selected,
                                                        float position,
                                                        boolean swap) {
        int total = config.getSpanCount();
        int prev = config.getColumns();

        // Mirrors the index: with spanCount 5, index 1 becomes 3.
        if (swap) {
            // resolve swapped index
            selected = (total - 1) - selected;
        }

        if (selected < 0) {
            selected = 0;
        } else if (selected > (total - 1)) {
            selected = (total - 1);
        }

        boolean right = (selected > prev);
        boolean left = (swap)
                ? (selected - 1) < prev
                : (selected + 1) < prev;
        // Moving past the stored column in either direction records the new index, so later calls
        // compare against it.
        if (right || left) {
            config.setColumns(selected);
            prev = selected;
        }

        // If the index matches the stored column and motion is under way, step toward the next
        // item and keep the fraction; otherwise flip it. Unswapped, with stored column 2, selected
        // 2 and position 0.3 gives (3, 0.3), while selected 1 gives (1, 0.7).
        if (prev == selected && position != 0) {
            if (swap) {
                selected--;
            } else {
                selected++;
            }
        } else {
            // invert position
            position = 1 - position;
        }

        if (position > 1) {
            position = 1;
        } else if (position < 0) {
            position = 0;
        }

        return new Pair<>(selected, position);
    }

    private static int getItemSize(LayoutConfig config) {
        int pos = config.getPadding();
        // DROP triples the padding: 8 becomes 24.
        if (config.getScaleType() == AnimationType.DROP) {
            pos += (config.getPadding() * 2);
        }
        return pos;
    }

    public static int getHorizontalOffset(LayoutConfig config, int i) {
        if (config == null) return 0;
        int pos = (config.getOrientation() == Orientation.HORIZONTAL)
                ? computeOffset(config, i)
                : getItemSize(config);
        return pos + config.getHeight();
    }

    public static int getVerticalOffset(LayoutConfig config, int i) {
        if (config == null) return 0;
        int pos = (config.getOrientation() == Orientation.HORIZONTAL)
                ? getItemSize(config)
                : computeOffset(config, i);
        return pos + config.getOffsetX();
    }

}
