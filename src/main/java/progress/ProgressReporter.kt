package progress

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Work that reports how far it got, as a value from 0 to 100, for observers of uploadProgress.
 */
interface ProgressReporter {
    val uploadProgress: MutableStateFlow<Long>
}
