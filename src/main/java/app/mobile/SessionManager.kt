package app.mobile

import app.core2.RecordListener
import app.metadata.MetadataRepository

/**
 * The signed-in session's collaborators: the record listener and the metadata repository that
 * the session's screens share.
 */
class SessionManager(
    val recordListener: RecordListener,
    val metadataRepository: MetadataRepository
)
