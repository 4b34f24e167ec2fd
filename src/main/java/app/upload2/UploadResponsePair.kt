package app.upload2

import androidx.core.util.Pair

/**
 * Pair subclass that names its two elements uploadId and response.
 */
class UploadResponsePair<T, W>(val uploadId: T, val response: W) : Pair<T, W>(uploadId, response)
