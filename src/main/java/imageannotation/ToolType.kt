/*
 * Lists the drawing tools. The view model starts on PENCIL, and choosing TEXT sets the ADD action.
 */
package imageannotation

enum class ToolType {
    PENCIL,
    TEXT,
    ERASER,
    SHAPES,
}
