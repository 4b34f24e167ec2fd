/*
 * Text size multipliers relative to Default, ranging from 0.85 to 1.3.
 */
package app.navigation3

enum class TextScale(val value: Float) {
    Small(0.85f),
    Default(1.0f),
    Large(1.15f),
    Largest(1.3f),
}
