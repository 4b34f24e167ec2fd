package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.di.debug.LocalDbViewerViewModel
import javax.inject.Provider

class LocalDbViewerActivity : ComponentActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LocalDbViewerActivity::class.java))
        }
    }

    /**
     * Scoped to this activity, so the view model and its state survive rotation and are cleared
     * only when the activity finishes.
     */
    private val viewModel: LocalDbViewerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // A surface container using the 'background' color from the theme
            Surface(color = MaterialTheme.colors.background) {
                Provider(viewModel.state)
            }
        }
    }

}
