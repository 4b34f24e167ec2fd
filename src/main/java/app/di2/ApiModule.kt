package app.di2

import app.core2.ServiceNowManager
import lanvito.api.LanviToApi

/**
 * The null return lets callers tell an environment that is not ready from a built service.
 */
object ApiModule {
    /**
     * Builds the API service for the current environment, or returns null while the environment's
     * client or id is not available.
     */
    fun provideApiService(serviceNow: ServiceNowManager): LanviToApi? {
        // Both checks must pass before the builder chain runs, because it needs the navigator and
        // the id.
        val navigator = serviceNow.environment?.transport
        if (navigator == null) return null
        val environmentId: String? = serviceNow.getEnvironmentId()
        if (environmentId == null) return null
        return retrofit2.Retrofit.Builder().baseUrl(environmentId).client(navigator).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(
            LanviToApi::class.java
        )
    }

    /**
     * SkillActionsState.None is the starting state until skill actions are supplied.
     */
    fun provideDefaultConfig(): app.service.di.SkillActionsState {
        return app.service.di.SkillActionsState.None
    }
}
