/*
 * Immutable pair of texts: a title and a negative title.
 */
package bradevel

data class DrareVelToolbarModel(
  val title: String,
  val negativeTitle: String
)
