package di

import logging.Logger

/**
 * The application-wide objects that the AppModule_* factories beside this file hand out.
 */
object AppModule {
    fun provideLogger(): Logger = Logger
}
