/*
 * Forwards push-token registration to the injected NowPushRegistration and turns incoming Firebase
 * messages into virtual-agent launch results. The registration calls run on the IO dispatcher.
 * handlePush reads the instance fields and the type from the message data. Only for the
 * launch_virtual_agent type does it parse the JSON aps payload with Moshi, then it builds a result
 * tagged by the random int provider.
 */
package app.push

import app.notification.NowPushVirtualAgent
import com.google.firebase.messaging.RemoteMessage
import com.zennetec.push.PushAps
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CommonPushService constructor(
    private val nowPushRegistration: NowPushRegistration,
    private val randomInt: RandomInt,
    moshi: Moshi
) {

    interface CommonPushServiceFactory : ServiceFactory

    /**
     * Built once per service and reused for every message it parses.
     */
    private val pushApsAdapter: JsonAdapter<PushAps> = moshi.adapter(PushAps::class.java)

    suspend fun registerPushToken(firebaseToken: String, instanceName: String) = withContext(Dispatchers.IO) {
        nowPushRegistration.registerPushToken(firebaseToken, instanceName)
    }

    suspend fun deregisterPushToken(firebaseToken: String, instanceName: String, deviceIdentifier: String) = withContext(Dispatchers.IO) {
        nowPushRegistration.deregisterPushToken(firebaseToken, instanceName, deviceIdentifier)
    }

    suspend fun handlePush(
        message: RemoteMessage
    ): PushInstanceInfo? {
        return withContext(Dispatchers.IO) {
            // A missing instance key becomes an empty string, so a result is still built when it
            // is absent.
            val instanceId = message.data["instance_id"] ?: ""
            val instanceName = message.data["instance_name"] ?: ""

            // Any other type, or no type at all, returns null.
            if (message.data["type"] == "launch_virtual_agent") {
                return@withContext buildResult(instanceId, instanceName, message.parseAps())
            }
            return@withContext null
        }
    }

    private fun RemoteMessage.parseAps(): PushAps? {
        return try {
            data["aps"]?.let {
                pushApsAdapter.fromJson(it)
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * A fresh random int tags each result, so two identical pushes still get different values. A
     * missing alert body becomes an empty message, while title and thread id stay null.
     */
    private fun buildResult(instanceId: String, instanceName: String, aps: PushAps?): NowPushVirtualAgent {
        // NowPushVirtualAgent is returned where a PushInstanceInfo is expected, so it implements
        // that interface.
        return NowPushVirtualAgent(
            randomInt.get(),
            instanceId,
            instanceName,
            aps?.alert?.body ?: "",
            aps?.alert?.title,
            aps?.threadId
        )
    }
}
