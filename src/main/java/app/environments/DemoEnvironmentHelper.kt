/*
 * Compares an environment with an optional demo environment by name and URL, and reports the
 * button flag fixed at construction.
 */
package app.environments

import com.zennetec.sdk.auth.environments.EnvironmentModel

class DemoEnvironmentHelper(private val demoEnvironment: EnvironmentModel?, private val isDemoButtonVisible: Boolean) {

    fun matchesDemoEnvironment(environmentModel: EnvironmentModel): Boolean {
        // A null demo environment matches nothing.
        return demoEnvironment != null && demoEnvironment.name == environmentModel.name && demoEnvironment.url == environmentModel.url
    }

    fun isDemoButtonEnabled(): Boolean {
        return isDemoButtonVisible
    }
}
