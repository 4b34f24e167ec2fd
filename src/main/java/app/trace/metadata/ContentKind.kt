/*
 * Enumerates four content kinds: counts, favorites, documents and groups.
 */
package app.trace.metadata

enum class ContentKind {
  Counts,
  Favorite,
  Document,
  Group,
}
