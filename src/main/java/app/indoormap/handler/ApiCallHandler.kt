package app.indoormap.handler

/**
 * Handler through which the indoor map repository runs its API calls (see IoDispatcherHolder).
 */
interface ApiCallHandler
