/*
 * Supplies a snapshot as an untyped value, so callers must cast the result.
 */
package app.sync

interface SnapshotProvider {
	fun getSnapshot(): Any
}
