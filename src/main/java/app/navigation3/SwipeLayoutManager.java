package app.navigation3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

import app.res.ResourceIds;

/**
 * Class that keeps track of SwipeLayouts and their displayed status. Provides helper listeners in
 * case like implementation needs to be added
 */
public class SwipeLayoutManager {
    /**
     * Holds the layouts this manager has been told are open; identity comes from SwipeLayout's
     * equals and hashCode.
     */
    private final Set<SwipeLayout> openLayouts = new HashSet<>();

    /**
     * Swipe Listener for keeping track of SwipeLayouts and closing currently opened Layouts.
     */
    public static class SwipeListenerAdapter implements SwipeLayout.SwipeListener {

        /**
         * Associated SwipeLayout manager;
         */
        private final SwipeLayoutManager manager;

        public SwipeListenerAdapter(@NonNull SwipeLayoutManager manager) {
            this.manager = manager;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            // Nothing
        }

        @Override
        public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {
            // Nothing
        }

        /**
         * Records the layout as open once it has opened.
         */
        @Override
        public void onOpen(SwipeLayout layout) {
            manager.addOpenLayout(layout);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
            manager.removeOpenLayout(layout);
        }

        /**
         * Closes every other tracked layout and then clears the whole set, so only one layout
         * stays open at a time. The layout that has just opened is also dropped from tracking.
         */
        @Override
        public void onStartOpen(SwipeLayout layout) {
            manager.closeOtherLayouts(layout);
            manager.clearOpenLayouts();
        }

        @Override
        public void onUpdate(SwipeLayout layout, int x, int y) {
            // Nothing
        }

    }

    /**
     * Swipe Listener used for reacting to size of bottom view change.  If the parent is taking its full size then
     * there is an inner button that needs its width changed.  This allows for the buttons in to take up equal sizes.
     * Otherwise, the buttons should be wrap_content in size
     */
    public static class BottomViewSizeListener extends SwipeListenerAdapter {
        private final int leftViewId;
        private final int rightViewId;

        public BottomViewSizeListener(@NonNull SwipeLayoutManager manager, final int leftViewId, final int rightViewId) {
            super(manager);
            this.leftViewId = leftViewId;
            this.rightViewId = rightViewId;
        }

        /**
         * Runs the one-open-at-a-time handling first, then sizes the button inside the bottom
         * view.
         */
        @Override
        public void onStartOpen(SwipeLayout layout) {
            super.onStartOpen(layout);
            // Only open one at a time

            // If parent is match parent, and buttons should be wrap content then need to
            // set width after layout is opened to actual width.

            View parent = layout.getCurrentBottomView();
            int parentWidth = parent.getWidth();
            View childView;
            // Which child is resized depends on the drag edge: Left uses leftViewId, every other
            // edge uses rightViewId.
            if (layout.getDragEdge() == SwipeLayout.DragEdge.Left) {
                childView = parent.findViewById(leftViewId);
            } else {
                childView = parent.findViewById(rightViewId);
            }

            // Only a child that was never measured, with width zero, gets the parent's full width
            // and the swipe row height; children that already have a size keep it.
            if (childView != null && childView.getWidth() == 0) {
                // Set the width of the child
                int childHeight = childView.getResources().getDimensionPixelSize(ResourceIds.row_height_for_swipe_views);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parentWidth, childHeight);
                childView.setLayoutParams(params);
            }
        }
    }

    private void addOpenLayout(@NonNull SwipeLayout mSwipeLayout) {
        this.openLayouts.add(mSwipeLayout);
    }

    private void removeOpenLayout(@NonNull SwipeLayout mSwipeLayout) {
        openLayouts.remove(mSwipeLayout);
    }

    private void clearOpenLayouts() {
        openLayouts.clear();
    }

    /**
     * Layouts are compared by reference. If closing a layout removes it from the set during this
     * loop, the iteration could fail.
     */
    private void closeOtherLayouts(@NonNull SwipeLayout currentlyOpenLayout) {
        for (SwipeLayout swipeLayout : this.openLayouts) {
            if (swipeLayout != currentlyOpenLayout) {
                swipeLayout.close();
            }
        }
    }
}
