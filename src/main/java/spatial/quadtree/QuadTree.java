/*
 * Point quadtree that stores items by their getBounds() point and answers rectangle queries. add2
 * drops points outside the root bounds and otherwise calls insert. insert descends to a leaf, and
 * once that leaf holds more than 50 items it splits into four quadrants, down to a depth of 40.
 * search walks the tree through collectIn and skips subtrees that do not intersect the range.
 */
package spatial.quadtree;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class QuadTree<T extends QuadTree.Boundable> {

    private final Bounds bounds;
    private final int depth;

    /**
     * Null for a leaf. After a split there are exactly four children and items is null, so a node
     * holds either children or items, never both.
     */
    private List<QuadTree<T>> children = null;
    /**
     * Leaf items in insertion order. An item equal to one already stored is kept only once.
     */
    private Set<T> items;

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    public QuadTree(Bounds rect) {
        this(rect, 0);
    }

    private QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    private QuadTree(Bounds rect, int depth) {
        this.bounds = rect;
        this.depth = depth;
    }


    private void insert(double x, double y, T item) {
        if (children != null) {
            int index;
            // Points on a midline go to the higher-index quadrant. For example, x equal to midX
            // with y below midY lands in child 1.
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    index = 0;
                } else {
                    index = 1;
                }
            } else {
                if (x < bounds.midX) {
                    index = 2;
                } else {
                    index = 3;
                }
            }
            children.get(index).insert(x, y, item);
            return;
        }

        // leaf
        if (items == null) {
            items = new LinkedHashSet<T>();
        }
        items.add(item);

        // A leaf splits when its 51st item arrives. At depth 40 leaves grow without limit, which
        // stops endless splitting when many items share one point.
        if (items.size() > MAX_CAPACITY && depth < MAX_DEPTH) {
            split();
        }
    }

    private void collectIn(Bounds range, Collection<T> results) {
        if (!bounds.intersects(range)) return;

        if (children != null) {
            for (QuadTree<T> child : children) {
                child.collectIn(range, results);
            }
        } else if (items != null) {
            // When the leaf lies entirely inside the range, every item qualifies, so the per-item
            // check is skipped.
            if (range.contains(bounds)) {
                results.addAll(items);
            } else {
                for (T item : items) {
                    if (range.contains(item.getBounds())) {
                        results.add(item);
                    }
                }
            }
        }
    }

    private void split() {
        final int nextDepth = depth + 1;

        children = new ArrayList<QuadTree<T>>(4);

        children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.minY, bounds.midY, nextDepth));
        children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, nextDepth));
        children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, nextDepth));
        children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, nextDepth));

        // items is set to null so the node keeps only children. insert then routes each old item
        // to its quadrant, and a child may split again if all 51 items fall into it.
        Set<T> existing = items;
        items = null;
        for (T item : existing) {
            Point itemBounds = item.getBounds();
            insert(itemBounds.x, itemBounds.y, item);
        }
    }

    private static final int MAX_CAPACITY = 50;
    private static final int MAX_DEPTH = 40;

    public interface Boundable {
        Point getBounds();
    }


    public void add2(T item) {
        Point bounds2 = item.getBounds();

        if (this.bounds.contains(bounds2.x, bounds2.y)) {
            insert(bounds2.x, bounds2.y, item);
        }
    }

    /**
     * Drops all subtrees. After a split, items is already null, so the root becomes an empty leaf
     * in either case.
     */
    public void clear() {
        children = null;
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Returns a new list on every call; searching does not change the tree.
     */
    public Collection<T> search(Bounds range) {
        Collection<T> collection = new ArrayList<T>();
        collectIn(range, collection);
        return collection;
    }

}
