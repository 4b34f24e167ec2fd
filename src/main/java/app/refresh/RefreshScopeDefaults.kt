/*
 * Supplies all tabs as the fallback refresh scope.
 */
package app.refresh

object RefreshScopeDefaults {
    private val DEFAULT_SCOPE: RefreshScope = RefreshScope.AllTabs

    fun getDefaultScope(): RefreshScope {
        return DEFAULT_SCOPE
    }
}
