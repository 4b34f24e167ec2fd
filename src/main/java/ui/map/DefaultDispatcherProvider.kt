package ui.map

/**
 * Uses the interface's default main and IO dispatchers without overriding either.
 */
internal class DefaultDispatcherProvider : DispatcherProvider
