/*
 * Lists the annotation states the view model exposes; it starts at NONE.
 */
package imageannotation

enum class AnnotationAction {
    ADD,
    EDIT,
    NONE,
}
