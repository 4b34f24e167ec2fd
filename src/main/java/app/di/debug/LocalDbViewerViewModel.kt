package app.di.debug

import androidx.lifecycle.ViewModel
import app.core2.ServiceNowManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

class LocalDbViewerViewModel : ViewModel() {

    private val state = MutableStateFlow(LocalDbViewerViewState(emptyList()))
    val localDbViewerViewState: StateFlow<LocalDbViewerViewState>
        get() = state

    init {
        // Throws during construction if no task component exists.
        val manager = ServiceNowManager.getInstance().taskComponent ?: throw Exception("No environment")
        // The not-like filter leaves out SQLite's own internal tables.
        val query = "select name from sqlite_schema where type = 'table' and name not like 'sqlite_%';"
        val queryResult = manager.query(query).getJSONArray("rowData")
        val names = ArrayList<String>()
        for (i in 0 until queryResult.length()) {
            val item = (queryResult.get(i) as JSONObject)
            names.add(item.getString("name"))
        }
        val tables = names.map { tableName ->
            val rows = manager.query("select * from $tableName").getJSONArray("rowData")
            val schemaRows = manager.query("PRAGMA table_info($tableName)").getJSONArray("rowData")
            val columns = ArrayList<String>()
            for (i in 0 until schemaRows.length()) {
                val item = (schemaRows.get(i) as JSONObject)
                columns.add(item.getString("name"))
            }
            val rowsList = mutableListOf<List<Any?>>()
            for (i in 0 until rows.length()) {
                val item = rows.get(i) as JSONObject
                rowsList.add(columns.map { item.get(it) })
            }
            Triple(tableName, columns, rowsList)
        }
        state.value = LocalDbViewerViewState(tables)
    }

    data class LocalDbViewerViewState(val tables: List<Triple<String, List<String>, List<List<Any?>>>>)
}
