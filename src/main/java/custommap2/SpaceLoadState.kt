/*
 * Lists the outcomes of loading spaces, with a separate state for when none exist.
 */
package custommap2

enum class SpaceLoadState {
  LOADING,
  SUCCESS,
  ERROR,
  NO_SPACES_AVAILABLE,
}
