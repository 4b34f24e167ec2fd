/*
 * Debug screen that renders the contents of a local database as plain text with Compose. launch
 * opens it with an explicit intent carrying no extras. onCreate sets the content once. The
 * composable then follows the view model's StateFlow, so each new state recomposes the whole list
 * without further calls from the activity.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.di.debug.LocalDbViewerViewModel
import kotlinx.coroutines.flow.StateFlow

class LocalDbViewerActivity : ComponentActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LocalDbViewerActivity::class.java))
        }
    }

    /**
     * viewModels() scopes the view model to this activity, so it and its state outlive
     * configuration changes such as rotation.
     */
    private val viewModel: LocalDbViewerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // A surface container using the 'background' color from the theme
            Surface(color = MaterialTheme.colors.background) {
                LocalDbViewerContent(viewModel.localDbViewerViewState)
            }
        }
    }
}

/** Lists every table: its name, the column names, then one line per row in column order. */
@Composable
private fun LocalDbViewerContent(stateFlow: StateFlow<LocalDbViewerViewModel.LocalDbViewerViewState>) {
    // collectAsState reads the flow's current value at once and triggers recomposition on each
    // later emission.
    val state by stateFlow.collectAsState()
    LazyColumn(modifier = Modifier.fillMaxSize().padding(8.dp)) {
        // Destructuring uses the first three component functions of each table entry in order, so
        // their order must stay name, columns, rows.
        state.tables.forEach { (tableName, columns, rows) ->
            item { Text(text = tableName, style = MaterialTheme.typography.h6) }
            item { Text(text = columns.joinToString(" | "), fontWeight = FontWeight.Bold) }
            // One lazy item per row, so only rows on screen are composed; a table with zero rows
            // still shows its name and header.
            items(rows) { row -> Text(text = row.joinToString(" | ")) }
        }
    }
}
