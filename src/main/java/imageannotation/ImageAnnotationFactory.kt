/*
 * Builds a view-model factory that is bound to one image key per call.
 */
package imageannotation

interface ImageAnnotationFactory {
    fun createViewModel(imageKey: String): ImageAnnotationViewModelFactory
}
