package app.cache

import app.access.AccessState

/**
 * State an instance's session keeps in memory for the screens to share, such as the instance's
 * current zero-trust access state.
 */
class SharedCache {
    var accessState: AccessState = AccessState.Unknown
}
