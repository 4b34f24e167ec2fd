package imageannotation

/**
 * Only TEXT has a side effect when selected: it switches the action to ADD.
 */
internal enum class ToolType {
    PENCIL,
    TEXT,
    ERASER,
    SHAPES,
}
