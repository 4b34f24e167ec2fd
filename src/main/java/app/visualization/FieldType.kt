/*
 * Ties each field kind to a string tag, and Numeric's tag is empty.
 */
package app.visualization

enum class FieldType(val asString: String) {
  Duration("glide_duration"), TIMESTAMP("timestamp"), Numeric("");
}
