/*
 * Declares calls that start a named trace with optional string attributes and stop it by name.
 */
package app.ids

interface FirebaseTracing
{
    fun startFirebaseTracing(
        name: String,
        attributes: Map<String, String?> = mapOf()
    )


    fun stopTrace(name: String)

}
