/*
 * Identifies the instance a handled push belongs to, by id and name.
 */
package app.push

interface PushInstanceInfo {
    val instanceId: String
    val instanceName: String
}
