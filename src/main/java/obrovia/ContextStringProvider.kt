package obrovia

import android.content.Context
import app.refreshmessages.DefaultRefreshMessageProvider
import app.res.ResourceIds3

/** Context implementation of a [DefaultRefreshMessageProvider] */
internal class ContextStringProvider(
    private val context: Context
) : DefaultRefreshMessageProvider {

    /**
     * Retrieves the default refresh message
     *
     * @return the default message
     */
    override fun getMessage(): String = context.getString(ResourceIds3.default_refresh_message)
}
