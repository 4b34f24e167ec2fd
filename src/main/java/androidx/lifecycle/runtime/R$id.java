/*
 * Holds the integer resource id named view_tree_lifecycle_owner for this package.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static int view_tree_lifecycle_owner = 2131364209; // @id/view_tree_lifecycle_owner
}
