package app.di.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.factories3.DebugTrace
import app.di.factories3.DebugTraceManager

/**
 * The debug drawer's expanded trace: the trace picked from the trace manager, and its name.
 */
class ItemModel(private val debugTraceManager: DebugTraceManager) : ViewModel() {

    val trace = MutableLiveData<String>()

    val details = MutableLiveData<DebugTrace>()

    /** An unknown id leaves the model empty. */
    fun selectTrace(traceId: Int) {
        debugTraceManager.getTraceById(traceId)?.let {
            details.value = it
            trace.value = it.traceName
        }
    }
}
