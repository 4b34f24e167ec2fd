package app.upload2

import java.util.UUID
import javax.inject.Inject

/**
 * Names for temporary files, unique per call.
 */
class FilesUtils @Inject constructor() {

    /**
     * A new file name starting with the prefix; the caller creates the file under it.
     */
    fun createTempFile(prefix: String): String? = prefix + UUID.randomUUID().toString()
}
