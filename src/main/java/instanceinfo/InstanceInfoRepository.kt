package instanceinfo

/**
 * Instance information as fetched for the signed-in instance.
 */
class InstanceInfoRepository {

    sealed class Result {
        /** What the instance reports: bundle scripts found, metadata switched on, app version. */
        data class Info(
            val scriptVersionFound: Boolean?,
            val dataMetadataEnabled: Boolean?,
            val appVersion: String?
        ) : Result()
    }
}
