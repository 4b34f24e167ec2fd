/*
 * Wraps the given Resources in an AlertMessageFormatter for the dependency graph.
 */
package app.di2

import android.content.res.Resources
import app.alert.AlertMessageFormatter

object ResourceModule {
    fun provideResourceHelper(resources: Resources): AlertMessageFormatter {
        return AlertMessageFormatter(resources)
    }
}
