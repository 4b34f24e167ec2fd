package collections;

import java.util.Collection;

/**
 * Collection checks shared by the list screens.
 */
public final class CollectionUtils {

    private CollectionUtils() {}

    /** A null collection counts as empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
