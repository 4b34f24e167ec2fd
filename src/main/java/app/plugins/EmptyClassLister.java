/*
 * Supplies an immutable empty list of Class objects from one static method.
 */
package app.plugins;

import java.util.Collections;
import java.util.List;

public final class EmptyClassLister extends CustomMapItemClickListener {
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
