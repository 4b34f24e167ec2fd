/*
 * Holds a lambda that yields a ValueHolder<Bundle>; hashCode is taken only from that lambda's own
 * hash.
 */
package app.core

import android.os.Bundle
import com.zennetec.analytics.internal.utils.concurrency.ValueHolder

class ProviderHolder(
    val provideSource: () -> ValueHolder<Bundle>
) {
    override fun hashCode(): Int {
        var result = provideSource.hashCode()
        return result
    }

}
