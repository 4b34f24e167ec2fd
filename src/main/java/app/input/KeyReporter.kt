package app.input

import android.content.Context
import com.zennetec.barcode.Feedback2

/**
 * A null context turns every reported key into a no-op rather than an error.
 */
class KeyReporter(private val context: Context?) {

    fun reportKey(key: Char) = logKey(key)

    private fun logKey(key: Char) {
        context?.let { Feedback2.log(it, "$key") }
    }
}
