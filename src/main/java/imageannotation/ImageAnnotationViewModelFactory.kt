/*
 * Builds ImageAnnotationViewModel instances that all share one image key, repository and analytics
 * provider.
 */
package imageannotation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zennetec.sdk.analytics.AppseeAnalytics

class ImageAnnotationViewModelFactory(
    private val imageKey: String,
    private val imageAnnotationRepository: ImageAnnotationRepository,
    private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AppseeAnalytics>,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked; every request returns a new ImageAnnotationViewModel cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ImageAnnotationViewModel(
        imageKey,
        imageAnnotationRepository,
        appseeAnalyticsTrackerProvider,
    ) as T
}
