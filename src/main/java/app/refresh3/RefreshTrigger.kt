/*
 * Lists the events that can start a refresh. Every trigger sets checkInstanceUpgrade to true
 * except InstanceUpgrade, whose caller supplies it.
 */
package app.refresh3

sealed class RefreshTrigger(val checkInstanceUpgrade: Boolean) {
    object ColdStart : RefreshTrigger(checkInstanceUpgrade = true)
    data class AlpRefresh(val alpId: String) : RefreshTrigger(checkInstanceUpgrade = true)
    object ForegroundResume : RefreshTrigger(checkInstanceUpgrade = true)
    data class OfflineSync(val isOffline: Boolean) : RefreshTrigger(checkInstanceUpgrade = true)
    class InstanceUpgrade(checkInstanceUpgrade: Boolean) : RefreshTrigger(checkInstanceUpgrade = checkInstanceUpgrade)
}
