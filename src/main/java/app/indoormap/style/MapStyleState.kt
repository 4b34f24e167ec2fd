/*
 * Pattern states that double as styles; IndoorMapStateResolver picks one.
 */
package app.indoormap.style

sealed class MapStyleState : IndoorMapStyle(){
    object Disabled : MapStyleState()
    object Enabled : MapStyleState()
}
